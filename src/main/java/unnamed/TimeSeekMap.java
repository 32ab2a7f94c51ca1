/*
 * Seek map over a byte range that turns a requested time into one estimated byte position. It uses
 * the average bitrate and frame duration given at construction, and both the range and duration
 * are fixed at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzph;
import com.google.android.gms.internal.ads.zzqm;

public final class TimeSeekMap implements zzqm {

    public final zzph source;
    public final long durationUs;
    public final long dataStartPosition;
    public final long dataEndPosition;
    public final long averageBitrate;
    public final long frameDurationUs;

    public TimeSeekMap(
            zzph source,
            long durationUs,
            long dataStartPosition,
            long dataEndPosition,
            long averageBitrate,
            long frameDurationUs) {
        this.source = source;
        this.durationUs = durationUs;
        this.dataStartPosition = dataStartPosition;
        this.dataEndPosition = dataEndPosition;
        this.averageBitrate = averageBitrate;
        this.frameDurationUs = frameDurationUs;
    }

    @Override
    public final boolean zza() {
        // Always reports true, whatever the stream.
        return true;
    }

    @Override
    public final SeekPoints zzb(long timeUs) {
        // The requested time is first mapped through source.zza, then estimated within the range
        // from dataStartPosition to dataEndPosition. The result uses the bitrate and frame
        // duration.
        long position = SeekPositionEstimator.estimatePosition(
                source.zza(timeUs), 0L, dataStartPosition, dataEndPosition, averageBitrate, frameDurationUs);
        SeekPoint seekPoint = new SeekPoint(timeUs, position);
        // The single estimate serves as both points of the pair, keeping the original timeUs
        // rather than the mapped time.
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long zzc() {
        // Returns the duration set at construction, unchanged by any seek.
        return durationUs;
    }
}
