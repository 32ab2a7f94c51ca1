package unnamed;

import android.view.View;

/** Photo cells take taps without acting on them. */
public class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(View v) {
    }
}
