package unnamed;

import android.content.DialogInterface;

/**
 * The user cancelled the loading dialog: the video is no longer awaited.
 */
public class LoadingCancelListener implements DialogInterface.OnCancelListener {
    public final RewardVideoManager manager;

    public LoadingCancelListener(RewardVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        VideoAdCache.getInstance().listener = null;
        manager.adCallback.onAdFailed();
    }
}
