/*
 * Debounced click base: subclasses override onSingleClick, and onClick is final so the 500 ms
 * filter always applies.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/** Click listener that drops repeated clicks within 500 ms. */
public class ClickListener implements View.OnClickListener {
    /**
     * Starts 1000 ms back so the first click always passes; for example, now=200 gives a gap of
     * 1200.
     */
    private long lastClick = -1000L;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 500L) {
            return;
        }
        lastClick = now;
        onSingleClick(view);
    }

    public void onSingleClick(View view) {
    }
}
