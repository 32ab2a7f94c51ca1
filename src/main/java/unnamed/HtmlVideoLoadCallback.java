/*
 * Completes a pending ad load once its HTML video web view reports whether it loaded. On success,
 * it applies the holder's video config to the view when both the config and the view's zzh() are
 * present. It then completes the future with the result stored in it. On failure, it fails the
 * future with an AdLoadError of code 1.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcib;
import com.google.android.gms.internal.ads.zzcjn;

import java.util.Objects;

public final class HtmlVideoLoadCallback implements zzcjn {

    public final HtmlAdHolder adHolder;
    public final zzcib videoView;
    public final LoadResultFuture loadResult;

    public HtmlVideoLoadCallback(HtmlAdHolder adHolder, zzcib videoView, LoadResultFuture result) {
        this.adHolder = adHolder;
        this.videoView = videoView;
        this.loadResult = result;
    }

    @Override
    public final void zza(boolean success) {
        HtmlAdHolder adHolder = this.adHolder;
        zzcib videoView = this.videoView;
        LoadResultFuture result = this.loadResult;
        // A null holder fails here, before the future is completed or failed.
        Objects.requireNonNull(adHolder);

        if (success) {
            // Both the config and zzh() must be non-null; if either is missing, the config step is
            // skipped and the load still succeeds.
            if (adHolder.adData.videoConfig != null && videoView.zzh() != null) {
                videoView.zzh().p(adHolder.adData.videoConfig);
            }

            // The future is completed with the value already held in its pendingResult field, not
            // with a value built here.
            result.complete(result.pendingResult);
        } else {
            AdLoadError loadError = new AdLoadError(1, "Html video Web View failed to load.");
            result.fail(loadError);
        }
    }
}
