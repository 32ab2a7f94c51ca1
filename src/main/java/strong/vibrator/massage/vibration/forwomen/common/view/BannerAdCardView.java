/*
 * Card view that caps its measured width at the screen width minus the native-ad margin on each
 * side.
 */
package strong.vibrator.massage.vibration.forwomen.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import strong.vibrator.massage.vibration.forwomen.R;

public class BannerAdCardView extends CardView {
    public BannerAdCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerAdCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Any exception in this block leaves the first measurement in place.
        try {
            float padding = getResources().getDimensionPixelSize(R.dimen.ads_native_margin);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // Example: a 1080 px screen with a 16 px margin gives a 1048 px maximum.
            int maxWidth = (int) (screenWidth - padding * 2);
            if (getMeasuredWidth() > maxWidth) {
                // Measures a second time at exactly the cap and keeps the parent's height spec; a
                // width within the cap keeps the first pass.
                int spec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
                super.onMeasure(spec, heightMeasureSpec);
            }
        } catch (Exception e) {
        }
    }
}
