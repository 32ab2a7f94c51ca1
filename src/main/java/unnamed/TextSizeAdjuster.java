package unnamed;

import android.util.TypedValue;
import android.view.ViewTreeObserver;

import strong.vibrator.massage.vibration.forwomen.common.view.PatternTextView;

/**
 * Reduces font size by 1/3 if text exceeds one line.
 */
public class TextSizeAdjuster implements ViewTreeObserver.OnPreDrawListener {
    public final PatternTextView textView;

    public TextSizeAdjuster(PatternTextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean onPreDraw() {
        if (textView.getLineCount() > 1) {
            float currentSize = textView.getTextSize();
            // For example, 30 px becomes 20 px.
            float newSize = currentSize * 2f / 3f;
            // The PX unit matches the pixel value that getTextSize returns.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        }
        // Removed on the first pass, so the text shrinks at most once.
        textView.getViewTreeObserver().removeOnPreDrawListener(this);
        return false; // Return false to cancel the current draw pass
    }
}
