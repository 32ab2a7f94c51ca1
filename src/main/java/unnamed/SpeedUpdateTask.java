package unnamed;

/**
 * Applies a new speed level from the scroller: speed, level views, close/start handling and the
 * stop button.
 */
public class SpeedUpdateTask implements Runnable {
    public final SpeedScrollListener listener;
    public final int level;
    public final boolean moveDown;

    public SpeedUpdateTask(SpeedScrollListener listener, int level, boolean moveDown) {
        this.listener = listener;
        this.level = level;
        this.moveDown = moveDown;
    }

    @Override
    public void run() {
        VibratorControlFragment host = listener.host;
        VibratorControlFragment.updateSpeed(host, level, moveDown);
        VibratorControlFragment.handleCloseClick(host, level, moveDown);
        host.updateVibrateButtons(VibrateHelper.SingletonHolder.instance.speed);
    }
}
