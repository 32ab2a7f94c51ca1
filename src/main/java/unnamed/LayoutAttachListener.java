/*
 * One-shot layout listener that waits until a FrameLayout has a parent and then passes a callback
 * to the adapter's r method.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class LayoutAttachListener implements View.OnLayoutChangeListener {

	public final FragmentStateAdapter adapter;
	public final FrameLayout layout;
	public final FragmentAttachCallback callback;

	public LayoutAttachListener(FragmentStateAdapter adapter, FrameLayout layout, FragmentAttachCallback callback) {
		this.adapter = adapter;
		this.layout = layout;
		this.callback = callback;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
							   int oldTop, int oldRight, int oldBottom) {
		// Layout changes before the layout has a parent are ignored; removing the listener first
		// keeps r from being called again on later changes.
		if (layout.getParent() != null) {
			layout.removeOnLayoutChangeListener(this);
			adapter.r(callback);
		}
	}
}
