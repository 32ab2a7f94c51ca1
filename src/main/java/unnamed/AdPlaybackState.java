/*
 * Holds one AdGroupInfo per ad group time, each freshly created by the constructor, and gives
 * value-style equality, hashing and a text form. Equality and hashing compare the group count, the
 * times array and the groups array element by element. The ads id argument is not stored and takes
 * no part. EMPTY has zero groups.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhw;

import java.util.Arrays;

public final class AdPlaybackState {

  public final int adGroupCount;
  public final long[] adGroupTimesUs;
  public final AdGroupInfo[] adGroups;

  /** The ads id and the given groups are not kept; every ad group starts out empty. */
  public AdPlaybackState(Object adsId, long[] adGroupTimesUs, AdGroupInfo[] groups) {
    // The caller's array is stored without a copy, so later writes to it change this state and its
    // equality.
    this.adGroupTimesUs = adGroupTimesUs;
    adGroupCount = adGroupTimesUs.length;
    AdGroupInfo[] newAdGroups = new AdGroupInfo[adGroupCount];
    for (int i = 0; i < adGroupCount; i++) {
      newAdGroups[i] = new AdGroupInfo();
    }
    adGroups = newAdGroups;
  }

  // Ignore the adsId on the equals.
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    AdPlaybackState that = (AdPlaybackState) obj;

    return  ArrayUtils.areEqual(null, null)
        && adGroupCount == that.adGroupCount
        && Arrays.equals(adGroupTimesUs, that.adGroupTimesUs)
        && Arrays.equals(adGroups, that.adGroups);
  }

  @Override
  public int hashCode() {
    // Ignore the adsId for the hash; 29791 is 31 * 31 * 31.
    int result = adGroupCount * 29791 + (int) -9223372036854775807L;
    // The seed above equals adGroupCount * 29791 + 1, since the long constant casts to int 1
    // through its low 32 bits.
    result = 31 * result + Arrays.hashCode(adGroupTimesUs);
    result = 31 * result + Arrays.hashCode(adGroups);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("AdPlaybackState(adsId=")
        .append((Object) null)
        .append(", adResumePositionUs=")
        .append(0)
        .append(", adGroups=[");
    // A comma and space go only between groups; each group prints its time and an empty ads list,
    // e.g. adGroup(timeUs=0, ads=[]).
    for (int adGroupIndex = 0; adGroupIndex < adGroups.length; adGroupIndex++) {
      sb.append("adGroup(timeUs=").append(adGroupTimesUs[adGroupIndex]);
      sb.append(", ads=[");
      AdGroupInfo adGroup = adGroups[adGroupIndex];
      final int[] states = adGroup.states;
      sb.append("])");
      if (adGroupIndex < adGroups.length - 1) {
        sb.append(", ");
      }
    }
    sb.append("])");
    return sb.toString();
  }

  public static final zzhw<AdPlaybackState> CREATOR = AdPlaybackStateCreator.INSTANCE;
  public static final AdPlaybackState EMPTY = new AdPlaybackState(null, new long[0], null);
}
