/*
 * Supplies the free pattern vibrate_pattern_20 as five timing arrays in ms, one per speed level.
 * Each array starts with 0, then has four 120 ms pulses and a final 1200 ms pulse. The gaps
 * between pulses are equal within an array and shrink from 1400 through 1000, 650 and 320 to 60.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern20 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        patternList.add(new long[]{0, 120, 1400, 120, 1400, 120, 1400, 120, 1400, 1200});
        patternList.add(new long[]{0, 120, 1000, 120, 1000, 120, 1000, 120, 1000, 1200});
        patternList.add(new long[]{0, 120, 650, 120, 650, 120, 650, 120, 650, 1200});
        patternList.add(new long[]{0, 120, 320, 120, 320, 120, 320, 120, 320, 1200});
        patternList.add(new long[]{0, 120, 60, 120, 60, 120, 60, 120, 60, 1200});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_20";
    }

    @Override
    public boolean isNeedPay() {
        return false;
    }
}
