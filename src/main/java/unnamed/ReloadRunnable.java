package unnamed;

/**
 * The full-screen fallback has loaded: it is shown while the user still waits, else dropped.
 */
public class ReloadRunnable implements Runnable {
    public final RewardVideoManager manager;

    public ReloadRunnable(RewardVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.activity != null) {
            manager.showFallback(manager.loadingShown, false, false);
        }
    }
}
