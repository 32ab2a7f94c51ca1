/*
 * Supplies type vibrate_pattern_17, which needs payment, and a new list of five ten-value arrays
 * on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern17 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        // Odd indexes hold 600, 600, 100, 100, 100 in every row; indexes 2, 4, 6 and 8 are equal
        // within a row and fall: 1300, 950, 600, 300, 50.
        patternList.add(new long[]{0, 600, 1300, 600, 1300, 100, 1300, 100, 1300, 100});
        patternList.add(new long[]{0, 600, 950, 600, 950, 100, 950, 100, 950, 100});
        patternList.add(new long[]{0, 600, 600, 600, 600, 100, 600, 100, 600, 100});
        patternList.add(new long[]{0, 600, 300, 600, 300, 100, 300, 100, 300, 100});
        patternList.add(new long[]{0, 600, 50, 600, 50, 100, 50, 100, 50, 100});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_17";
    }

    @Override
    public boolean isNeedPay() {
        return true;
    }
}
