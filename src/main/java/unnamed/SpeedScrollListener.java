/*
 * Keeps the VibratorControlFragment for SpeedScrollView events; SpeedUpdateTask reads its host
 * field to apply a level.
 */
package unnamed;

import strong.vibrator.massage.vibration.forwomen.common.view.SpeedScrollView;

public class SpeedScrollListener implements SpeedScrollView.SpeedListener {
    public final VibratorControlFragment host;

    public SpeedScrollListener(VibratorControlFragment host) {
        this.host = host;
    }
}
