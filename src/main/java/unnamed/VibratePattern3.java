/*
 * Supplies the free pattern vibrate_pattern_3 as five timing arrays in ms, one per speed level.
 * After the leading 0 come five pulses that are short except for a 600 ms middle one (100, 100,
 * 600, 100, 100). The gaps between them are equal within an array: 1400, 1000, 700, 400 or 80.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern3 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        patternList.add(new long[]{0, 100, 1400, 100, 1400, 600, 1400, 100, 1400, 100});
        patternList.add(new long[]{0, 100, 1000, 100, 1000, 600, 1000, 100, 1000, 100});
        patternList.add(new long[]{0, 100, 700, 100, 700, 600, 700, 100, 700, 100});
        patternList.add(new long[]{0, 100, 400, 100, 400, 600, 400, 100, 400, 100});
        patternList.add(new long[]{0, 100, 80, 100, 80, 600, 80, 100, 80, 100});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_3";
    }

    @Override
    public boolean isNeedPay() {
        return false;
    }
}
