/*
 * Wraps another timeline and rewrites two uids on the way out. A window uid equal to
 * originalPeriod becomes WindowInfo.PLACEHOLDER_UID. A period uid equal to replacedPeriod is
 * reported as the shared replacementId sentinel. getIndexOfPeriod maps that sentinel back, so a
 * uid from getUidOfPeriod still finds its index in the wrapped timeline.
 */
package unnamed;

public final class CachedTimelineWrapper extends TimelineWrapper {

    /**
     * One sentinel object is shared by every instance, so all wrappers report the same replacement
     * uid.
     */
    public static final Object replacementId = new Object();
    public final Object originalPeriod;
    public final Object replacedPeriod;

    @Override
    public final WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionMs) {
        timeline.getWindow(windowIndex, window, defaultPositionMs);
        if (ArrayUtils.equalsSafe(window.uid, originalPeriod)) {
            window.uid = WindowInfo.PLACEHOLDER_UID;
        }
        return window;
    }

    @Override
    public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        if (ArrayUtils.equalsSafe(period.uid, replacedPeriod)) {
            // When setIds is false the inner period's uid is left as the wrapped timeline wrote
            // it.
            if (setIds) {
                period.uid = replacementId;
            }
        }
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        Timeline timeline = this.timeline;
        if (replacementId.equals(uid)) {
            Object replaced = replacedPeriod;
            // If replacedPeriod is null, the sentinel itself is passed to the wrapped timeline
            // unchanged.
            if (replaced != null) uid = replaced;
        }
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Object uid = timeline.getUidOfPeriod(periodIndex);
        return ArrayUtils.equalsSafe(uid, replacedPeriod) ? replacementId : uid;
    }

    public CachedTimelineWrapper(Timeline timeline, Object originalPeriod, Object replacedPeriod) {
        super(timeline);
        this.originalPeriod = originalPeriod;
        this.replacedPeriod = replacedPeriod;
    }
}
