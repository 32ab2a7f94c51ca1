package unnamed;

import android.view.View;

/**
 * Base of the app's click actions; each subclass handles onClick itself.
 */
public abstract class ClickListener2 implements View.OnClickListener {
}
