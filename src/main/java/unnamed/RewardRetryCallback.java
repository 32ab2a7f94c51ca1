package unnamed;

/**
 * Result of showing the full-screen fallback: one that could not show ends the reward as failed.
 */
public class RewardRetryCallback implements AdController.ShowCallback {
    public final RewardVideoManager manager;

    public RewardRetryCallback(RewardVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(boolean shown) {
        if (!shown) {
            manager.adCallback.onAdFailed();
        }
    }
}
