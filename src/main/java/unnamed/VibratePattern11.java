/*
 * Supplies type vibrate_pattern_11, which needs payment, and a new list of five ten-value arrays
 * on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern11 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        // Odd indexes hold 500, 250, 120, 250, 500 in every row; indexes 2, 4, 6 and 8 are equal
        // within a row and fall: 1300, 950, 650, 320, 60.
        patternList.add(new long[]{0, 500, 1300, 250, 1300, 120, 1300, 250, 1300, 500});
        patternList.add(new long[]{0, 500, 950, 250, 950, 120, 950, 250, 950, 500});
        patternList.add(new long[]{0, 500, 650, 250, 650, 120, 650, 250, 650, 500});
        patternList.add(new long[]{0, 500, 320, 250, 320, 120, 320, 250, 320, 500});
        patternList.add(new long[]{0, 500, 60, 250, 60, 120, 60, 250, 60, 500});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_11";
    }

    @Override
    public boolean isNeedPay() {
        return true;
    }
}
