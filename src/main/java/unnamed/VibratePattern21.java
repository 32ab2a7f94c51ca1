/*
 * Supplies the free pattern vibrate_pattern_21 as five timing arrays in ms, one per speed level.
 * After the leading 0, pulses alternate long and short (700, 350, 700, 350, 700). The gaps between
 * them are equal within an array and shrink from 1600 through 1200, 800 and 400 to 100.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern21 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        patternList.add(new long[]{0, 700, 1600, 350, 1600, 700, 1600, 350, 1600, 700});
        patternList.add(new long[]{0, 700, 1200, 350, 1200, 700, 1200, 350, 1200, 700});
        patternList.add(new long[]{0, 700, 800, 350, 800, 700, 800, 350, 800, 700});
        patternList.add(new long[]{0, 700, 400, 350, 400, 700, 400, 350, 400, 700});
        patternList.add(new long[]{0, 700, 100, 350, 100, 700, 100, 350, 100, 700});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_21";
    }

    @Override
    public boolean isNeedPay() {
        return false;
    }
}
