/*
 * Lists network usage policies with integer codes, and BY_VALUE maps each code back to its
 * constant, with -1 for UNRECOGNIZED.
 */
package unnamed;

import android.util.SparseArray;

public enum NetworkPolicy {
  DEFAULT(0), UNMETERED_ONLY(1), UNMETERED_OR_DAILY(2), FAST_IF_RADIO_AWAKE(3), NEVER(4), UNRECOGNIZED(-1);

  /**
   * SparseArray.get returns null for any code other than 0 to 4 and -1.
   */
  public static final SparseArray<NetworkPolicy> BY_VALUE;

  static {
    BY_VALUE = new SparseArray<>();
    BY_VALUE.put(0, DEFAULT);
    BY_VALUE.put(1, UNMETERED_ONLY);
    BY_VALUE.put(2, UNMETERED_OR_DAILY);
    BY_VALUE.put(3, FAST_IF_RADIO_AWAKE);
    BY_VALUE.put(4, NEVER);
    BY_VALUE.put(-1, UNRECOGNIZED);
  }

  NetworkPolicy(int value) {}
}
