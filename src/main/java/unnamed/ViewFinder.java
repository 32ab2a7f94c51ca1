/*
 * Kotlin no-argument lambda that finds one ImageView in the given view, chosen by selector: 0 for
 * delete_img, 1 for photo_iv.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.drojian.alpha.feedbacklib.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewFinder extends Lambda<ImageView> implements Function0<ImageView> {

    public final Object view;

    @Override public final ImageView invoke() {
        switch (this.selector) {
            case 0:
                return (ImageView) ((View) this.view).findViewById(R.id.delete_img);
            case 1:
                return (ImageView) ((View) this.view).findViewById(R.id.photo_iv);
        }
        // Any other selector ends in a NullPointerException.
        throw null;
    }

    public ViewFinder(int selector, Object view) {
        // Arity 0 matches Function0.
        super(0);
        this.selector = selector;
        this.view = view;
    }

    public final int selector;
}
