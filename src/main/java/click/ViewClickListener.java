package click;

import android.view.View;

/** Click listener whose subclasses act in onViewClicked. */
public abstract class ViewClickListener implements View.OnClickListener {
    public abstract void onViewClicked();

    @Override
    public void onClick(View v) {
        onViewClicked();
    }
}
