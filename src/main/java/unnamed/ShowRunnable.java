package unnamed;

/**
 * Shows the ready full-screen fallback; if none is ready the reward has failed.
 */
public class ShowRunnable implements Runnable {
    public final RewardVideoManager manager;

    public ShowRunnable(RewardVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.activity == null) return;
        RewardVideoManager.cancelTimeout(manager);
        if (!manager.tryShowReadyAd()) {
            manager.adCallback.onAdFailed();
        }
    }
}
