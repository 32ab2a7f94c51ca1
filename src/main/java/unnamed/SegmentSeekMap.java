/*
 * Seek map built from two parallel arrays of anchor points that answers lookups in both directions
 * by linear interpolation between neighbouring anchors. The code treats the offsets array as times
 * in milliseconds. zzb clamps a time, searches offsets for it and reads a position from timesUs.
 * zze searches timesUs and converts the matching offsets value to microseconds. Seeking is always
 * reported as supported, and the length as -1.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzsl;

/**
 * A generic {@link zzsl} implementation based on a mapping of times to
 * offsets in the media. The mapping is used to interpolate seek points for
 * any arbitrary time in the media.
 */
public final class SegmentSeekMap implements zzsl {
  public final long[] timesUs;
  public final long[] offsets;
  public final long durationUs;

  public SegmentSeekMap(long[] timesUs, long[] offsets, long durationUs) {
    this.timesUs = timesUs;
    this.offsets = offsets;
    // When durationUs equals the sentinel -9223372036854775807L, the duration comes from the last
    // offsets entry, read as milliseconds and converted to microseconds; this needs offsets to be
    // non-empty.
    this.durationUs = durationUs == -9223372036854775807L ? TimeUtil.msToUs(offsets[offsets.length - 1]) : durationUs;
  }

  public static Pair<Long, Long> interpolate(long timeUs, long[] timesUs, long[] offsets) {
    // The searched array must be sorted ascending and the same length as the other one. The floor
    // index is used directly, so the search must return a valid index.
    int floorIndex = NumericUtil.binarySearchFloor(timesUs, timeUs, true, true);
    long outputStartTime = timesUs[floorIndex];
    long startPositionInMedia = offsets[floorIndex];
    int nextIndex = floorIndex + 1;
    // After the last anchor there is no segment to interpolate, so the anchor's own pair is
    // returned instead of the query time.
    if (nextIndex == timesUs.length) {
      return Pair.create(outputStartTime, startPositionInMedia);
    } else {
      long nextOutputStartTime = timesUs[nextIndex];
      long nextPositionInMedia = offsets[nextIndex];
      // Equal neighbouring anchors give a fraction of 0 instead of a division by zero. For
      // example, anchors 0 and 1000 with values 0 and 500 and a query of 400 give fraction 0.4 and
      // position 0.4*500+0 = 200, so the result is (400, 200).
      double fraction = nextOutputStartTime == outputStartTime ? 0.0 : ((double) timeUs - outputStartTime) / (nextOutputStartTime - outputStartTime);
      double diff = nextPositionInMedia - startPositionInMedia;
      long position = ((long) (fraction * diff)) + startPositionInMedia;
      return Pair.create(timeUs, position);
    }
  }

  @Override
  public SeekPositionPair zzb(long timeUs) {
    // The time is clamped to the range from 0 to durationUs and converted to milliseconds before
    // it is searched in offsets.
    long outputTimeUs = TimeUtil.usToMs(NumericUtil.constrainValue(timeUs, 0L, this.durationUs));
    Pair<Long, Long> interpolate = interpolate(outputTimeUs, this.offsets, this.timesUs);
    long xAtTimeUs = interpolate.first;
    long position = interpolate.second;
    SeekPosition seekPoint = new SeekPosition(TimeUtil.msToUs(xAtTimeUs), position);
    // Interpolation yields a single point, so that point is returned as both seek candidates.
    return new SeekPositionPair(seekPoint, seekPoint);
  }

  @Override
  public long zze(long timeUs) {
    Pair<Long, Long> interpolate = interpolate(timeUs, this.timesUs, this.offsets);
    long yAtTimeUs = interpolate.second;
    return TimeUtil.msToUs(yAtTimeUs);
  }

  @Override
  public boolean zza() {
    return true;
  }

  @Override
  public long zzf() {
    return -1L;
  }

  @Override
  public long zzc() {
    return this.durationUs;
  }
}
