/*
 * Paid vibration pattern type "vibrate_pattern_16" that supplies five variants of one rhythm.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern16 extends VibrationPattern {
   public VibratePattern16() {
   }

   @Override
   public List<long[]> getPatterns() {
      // A new list is built on each call. Each array starts with 0, keeps the 500 values and ends
      // with 800. The gaps between them are 600, 500, 400 and 600 in the first array. Each later
      // array lowers them by 100, except that the last uses 200, 100, 50 and 200.
      ArrayList<long[]> patternList = new ArrayList();
      patternList.add(new long[]{0L, 500L, 600L, 500L, 500L, 500L, 400L, 500L, 600L, 800L});
      patternList.add(new long[]{0L, 500L, 500L, 500L, 400L, 500L, 300L, 500L, 500L, 800L});
      patternList.add(new long[]{0L, 500L, 400L, 500L, 300L, 500L, 200L, 500L, 400L, 800L});
      patternList.add(new long[]{0L, 500L, 300L, 500L, 200L, 500L, 100L, 500L, 300L, 800L});
      patternList.add(new long[]{0L, 500L, 200L, 500L, 100L, 500L, 50L, 500L, 200L, 800L});
      return patternList;
   }

   @Override
   public String getPatternType() {
      return "vibrate_pattern_16";
   }

   @Override
   public boolean isNeedPay() {
      return true;
   }
}
