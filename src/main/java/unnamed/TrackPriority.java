/*
 * Ranks a track by whether its format is supported and whether it is flagged as default.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzjq;

public final class TrackPriority implements Comparable<TrackPriority> {

   public final boolean isDefault;

   public final boolean isSupported;

   public TrackPriority(zzjq format, int formatSupport) {
      // isDefault comes from the lowest bit of the format's h field.
      this.isDefault = 1 == (format.h & 1);
      this.isSupported = IntTable.supportsFormat(formatSupport, false);
   }

   @Override
   public final int compareTo(TrackPriority priority) {
      // isSupported decides first; isDefault is compared only when both have the same support.
      return ComparisonChain.INSTANCE.compareBoolean(this.isSupported, priority.isSupported).compareBoolean(this.isDefault, priority.isDefault).result();
   }
}
