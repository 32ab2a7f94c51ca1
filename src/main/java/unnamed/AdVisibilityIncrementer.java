/*
 * Captures a tracker, an ad id and a timestamp so one visibility event can be applied later on
 * whatever thread runs it. The run step updates the tracker's per-ad counts.
 */
package unnamed;

public final class AdVisibilityIncrementer
        implements Runnable {
    public final AdVisibilityTracker tracker;
    public final String adId;
    public final long timestamp;


    public AdVisibilityIncrementer(final AdVisibilityTracker tracker, final String adId, final long timestamp) {
        this.tracker = tracker;
        this.adId = adId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        final AdVisibilityTracker tracker = this.tracker;
        final String adId = this.adId;
        final long timestamp = this.timestamp;
        // Initialization and id validation run before the maps are touched, so a rejected id
        // leaves counts unchanged.
        tracker.ensureInitialized();
        ParcelUtils.validateId(adId);
        // The first ad seen while the map is empty resets the tracker's start time to this event's
        // timestamp.
        if (tracker.visibleAds.isEmpty()) {
            tracker.startTime = timestamp;
        }
        final Integer count = tracker.visibleAds.get(adId);
        if (count != null) {
            tracker.visibleAds.put(adId, count + 1);
            return;
        }
        // New ids are admitted only while fewer than 100 are tracked. With 100 distinct ids
        // present, a 101st is logged and dropped, while already-tracked ids keep incrementing.
        if (tracker.visibleAds.size() < 100) {
            tracker.visibleAds.put(adId, 1);
            tracker.visibleSince.put(adId, timestamp);
            return;
        }
        tracker.analytics.zzau().i.a("Too many ads visible");
    }
}
