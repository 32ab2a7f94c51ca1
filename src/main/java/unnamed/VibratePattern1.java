/*
 * Supplies type vibrate_pattern_1, which needs no payment, and a new list of five ten-value arrays
 * on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern1 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        // Each row starts at 0 and has 300 at every odd index; indexes 2 to 8 are equal within a
        // row and fall row by row: 1500, 1100, 700, 400, 100.
        patternList.add(new long[]{0, 300, 1500, 300, 1500, 300, 1500, 300, 1500, 300});
        patternList.add(new long[]{0, 300, 1100, 300, 1100, 300, 1100, 300, 1100, 300});
        patternList.add(new long[]{0, 300, 700, 300, 700, 300, 700, 300, 700, 300});
        patternList.add(new long[]{0, 300, 400, 300, 400, 300, 400, 300, 400, 300});
        patternList.add(new long[]{0, 300, 100, 300, 100, 300, 100, 300, 100, 300});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_1";
    }

    @Override
    public boolean isNeedPay() {
        return false;
    }
}
