/*
 * Fragment for the new-user screen whose button opens MainActivity with two true boolean extras
 * and finishes the host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.home.main.MainActivity;

public class NewUserFragment extends BaseFragment {

	public TextView actionButton;

	@Override
	public int getLayoutId() {
		return R.layout.framgnet_new_user;
	}

	@Override
	public void bindViews() {
		actionButton = (TextView) findView(R.id.go_to_start);
	}

	/**
	 * Relies on bindViews having already assigned actionButton; otherwise this call hits null.
	 */
	@Override
	public void setListeners() {
		actionButton.setOnClickListener(new ClickListener() {

			@Override
			public void onSingleClick(View v) {
				try {
					FragmentActivity activity = getActivity();
					// Nothing happens when the host activity is not alive; finishing it after
					// starting MainActivity takes this screen off the activity stack.
					if (AdUtils.isActivityAlive(activity)) {
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("intent_app_from", true);
						intent.putExtra("is_new_user", true);
						activity.startActivity(intent);
						activity.finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

}
