/*
 * Text view whose two constructors each register a TextSizeAdjuster as a pre-draw listener on its
 * view tree observer, so the adjuster runs before every draw of the tree.
 */
package strong.vibrator.massage.vibration.forwomen.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.TextSizeAdjuster;

public class PatternTextView extends AppCompatTextView {

    public PatternTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnPreDrawListener(new TextSizeAdjuster(this));
    }

    public PatternTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnPreDrawListener(new TextSizeAdjuster(this));
    }
}
