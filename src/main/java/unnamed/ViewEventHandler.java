package unnamed;

import android.view.View;

/**
 * View-event callback with an empty base handler and a final default subclass.
 */
public interface ViewEventHandler {
	boolean onViewEvent(View view, BaseHandler handler);

	abstract class BaseHandler {
	}

	final class DefaultHandler extends BaseHandler {
	}
}
