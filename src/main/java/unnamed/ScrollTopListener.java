/*
 * Keeps the PatternListFragment for VerticalScrollView scroll callbacks and declares no methods of
 * its own.
 */
package unnamed;

import strong.vibrator.massage.vibration.forwomen.common.view.VerticalScrollView;

public class ScrollTopListener implements VerticalScrollView.ScrollCallback {
    public final PatternListFragment host;

    public ScrollTopListener(PatternListFragment host) {
        this.host = host;
    }
}
