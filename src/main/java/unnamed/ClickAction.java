package unnamed;

import android.view.View;

/**
 * Base of the app's click actions; each subclass handles onClick itself.
 */
public abstract class ClickAction implements View.OnClickListener {
}
