package unnamed;

import android.view.View;

/** Click listener of the feedback library. */
public abstract class ClickStub implements View.OnClickListener {
    public abstract void onCompatClick(View v, int count, boolean always);

    @Override
    public void onClick(View v) {
        onCompatClick(v, 1, false);
    }
}
