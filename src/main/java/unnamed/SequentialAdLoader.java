/*
 * Waterfall ad loader that walks an AdRequestList in order. It instantiates each entry's adUnit
 * class as an AdController and loads it. A load failure reported to the shared listener moves on
 * to the next entry, and once the entries run out, adListener gets a "no ads return" failure.
 * currentAd holds the controller being loaded or shown, and is destroyed before the next one
 * replaces it. Lifecycle callbacks are logged on currentAd and forwarded to adListener, and a
 * close also releases the loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class SequentialAdLoader extends AdLoaderBase {
    public AdController currentAd;
    public AdListenerBase adListener;
    public AdRequestList requestList;
    /**
     * Index of the entry nextRequest hands out next. It only grows here, so each entry is tried at
     * most once.
     */
    public int requestIndex = 0;
    public AdSettings settings;
    public String tag;
    public String scene;
    /**
     * One listener instance is shared by every controller this loader creates, so each callback
     * acts on whatever currentAd is at that moment.
     */
    public AdDisplayer.DisplayListener adEventListener = new AdDisplayer.DisplayListener() {
        @Override
        public void onAdOpened(Context context) {
        }

        @Override
        public void onAdImpression(Context context) {
            AdController adController = SequentialAdLoader.this.currentAd;
            if (adController != null) {
                adController.logImpression(context);
            }
        }

        @Override
        public void onAdLoaded(Context context, View view) {
            AdController adController = SequentialAdLoader.this.currentAd;
            if (adController != null) {
                adController.logLoaded(context);
            }
            AdListenerBase adListenerBase = SequentialAdLoader.this.adListener;
            if (adListenerBase != null) {
                adListenerBase.onAdLoaded(context);
            }
        }

        @Override
        public void onAdClicked(Context context) {
            AdListenerBase adListenerBase = SequentialAdLoader.this.adListener;
            if (adListenerBase != null) {
                adListenerBase.onAdClicked(context);
            }
        }

        @Override
        public void onAdClosed(Context context) {
            AdController adController = SequentialAdLoader.this.currentAd;
            if (adController != null) {
                adController.logClosed(context);
            }
            AdListener adListener = SequentialAdLoader.this.adListener;
            if (adListener != null) {
                adListener.onAdClosed(context);
            }
            // Released only after the controller and adListener have seen the close.
            SequentialAdLoader.this.release(context);
        }

        @Override
        public void onAdLoadFailed(Activity activity, AdError adError) {
            AdLogHelper.getInstance().log(activity, adError.toString());
            AdController adController = SequentialAdLoader.this.currentAd;
            if (adController != null) {
                adController.logLoadFailed(activity, adError.toString());
            }
            // This step drives the waterfall: it takes the next entry, or null when none are left,
            // and loadAd with null reports the exhausted failure.
            SequentialAdLoader.this.loadAd(activity, SequentialAdLoader.this.nextRequest());
        }

        @Override
        public void onRewarded(Context context) {
            // Rewards reach the listener only when it is a VideoAdListener; other listeners never
            // see them.
            if (SequentialAdLoader.this.adListener instanceof VideoAdListener) {
                ((VideoAdListener) SequentialAdLoader.this.adListener).onRewarded(context);
            }
        }
    };

    /**
     * Returns the entry at requestIndex and advances the index, or returns null when the list is
     * null, empty or used up. Example: with 2 entries, calls return entry 0, then entry 1, then
     * null.
     */
    public final AdRequestEntry nextRequest() {
        AdRequestEntry adRequestEntry = null;
        if (this.requestList != null && this.requestList.size() > 0 && this.requestIndex < this.requestList.size()) {
            AdRequestList list = this.requestList;
            int index = this.requestIndex;
            this.requestIndex = index + 1;
            adRequestEntry = list.get(index);
        }
        return adRequestEntry;
    }

    public final void loadAd(Activity activity, AdRequestEntry adRequestEntry) {
        // A null entry or an activity rejected by isInvalid both fall through to the "no ads
        // return" failure below.
        if (adRequestEntry != null && !isInvalid(activity)) {
            try {
                String adUnit = adRequestEntry.adUnit;
                // An entry with a null adUnit returns here with no callback at all, so the chain
                // stops without reporting.
                if (adUnit != null) {
                    AdController previousAd = this.currentAd;
                    if (previousAd != null) {
                        // The previous controller is destroyed before replacement, so at most one
                        // controller this loader created is left undestroyed.
                        previousAd.destroy(activity);
                    }
                    // adUnit must name an AdController class with a public no-argument
                    // constructor. A bad name or type lands in the catch below.
                    AdController nextAd = (AdController) Class.forName(adUnit).newInstance();
                    this.currentAd = nextAd;
                    nextAd.load(activity, adRequestEntry, this.adEventListener);
                    // Read again after load, since a callback fired during load can already have
                    // replaced currentAd.
                    AdController loadingAd = this.currentAd;
                    if (loadingAd != null) {
                        loadingAd.logLoadStarted(activity);
                        return;
                    }
                    return;
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while creating or loading reports a configuration error to
                // adListener and does not try the next entry.
                AdError adError = new AdError("ad type or ad request config set error, please check.");
                AdListener adListener = this.adListener;
                if (adListener != null) {
                    adListener.onAdFailed(activity, adError);
                    return;
                }
                return;
            }
        }
        AdError adError = new AdError("load all request, but no ads return");
        AdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdFailed(activity, adError);
        }
    }
}
