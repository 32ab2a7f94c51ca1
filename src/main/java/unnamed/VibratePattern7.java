/*
 * Supplies the free pattern vibrate_pattern_7 as five timing arrays in ms, one per speed level.
 * After the leading 0, pulses alternate 200 and 400 ms (200, 400, 200, 400, 200). The gaps between
 * them are equal within an array and shrink from 1500 through 1100, 750 and 400 to 100.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern7 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        patternList.add(new long[]{0, 200, 1500, 400, 1500, 200, 1500, 400, 1500, 200});
        patternList.add(new long[]{0, 200, 1100, 400, 1100, 200, 1100, 400, 1100, 200});
        patternList.add(new long[]{0, 200, 750, 400, 750, 200, 750, 400, 750, 200});
        patternList.add(new long[]{0, 200, 400, 400, 400, 200, 400, 400, 400, 200});
        patternList.add(new long[]{0, 200, 100, 400, 100, 200, 100, 400, 100, 200});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_7";
    }

    @Override
    public boolean isNeedPay() {
        return false;
    }
}
