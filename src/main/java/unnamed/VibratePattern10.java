/*
 * Supplies type vibrate_pattern_10, which needs payment, and a new list of five ten-value arrays
 * on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern10 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        // Odd indexes hold 60 except index 7, which holds 600; indexes 2, 4, 6 and 8 are equal
        // within a row and fall: 1200, 900, 600, 300, 40.
        patternList.add(new long[]{0, 60, 1200, 60, 1200, 60, 1200, 600, 1200, 60});
        patternList.add(new long[]{0, 60, 900, 60, 900, 60, 900, 600, 900, 60});
        patternList.add(new long[]{0, 60, 600, 60, 600, 60, 600, 600, 600, 60});
        patternList.add(new long[]{0, 60, 300, 60, 300, 60, 300, 600, 300, 60});
        patternList.add(new long[]{0, 60, 40, 60, 40, 60, 40, 600, 40, 60});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_10";
    }

    @Override
    public boolean isNeedPay() {
        return true;
    }
}
