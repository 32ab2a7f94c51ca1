package unnamed;

import com.google.android.gms.internal.ads.zzach;

public final class TrackGroupArrayHolder {
    public final zzach[] formats;
    public final int[] trackIds;
    public final int length;

    public TrackGroupArrayHolder(String[] iconIds, int[] iconNumbers, zzach[] iconContentDescriptions, int[] iconSizes, int[][][] canSplit, zzach unassocatedTrackGroup) {
        // Arrays are stored as passed; length always equals iconNumbers.length.
        this.trackIds = iconNumbers;
        this.formats = iconContentDescriptions;
        this.length = iconNumbers.length;
    }
}
