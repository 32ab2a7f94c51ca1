/*
 * Keeps only the trackIds and formats arrays from its constructor; the other arguments are
 * discarded, and a null trackIds throws NullPointerException during construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzach;

public final class TrackGroupArrayHolder {
    public final zzach[] formats;
    public final int[] trackIds;
    public final int length;

    public TrackGroupArrayHolder(String[] iconIds, int[] trackIds, zzach[] formats, int[] iconSizes, int[][][] canSplit, zzach unassociatedTrackGroup) {
        // Arrays are stored as passed; length always equals trackIds.length.
        this.trackIds = trackIds;
        this.formats = formats;
        this.length = trackIds.length;
    }
}
