/*
 * Supplies type vibrate_pattern_12, which needs no payment, and a new list of five ten-value
 * arrays on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern12 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        // Odd indexes hold 400, 100, 400, 100, 400 in every row; indexes 2, 4, 6 and 8 are equal
        // within a row and fall: 1600, 1150, 750, 380, 90.
        patternList.add(new long[]{0, 400, 1600, 100, 1600, 400, 1600, 100, 1600, 400});
        patternList.add(new long[]{0, 400, 1150, 100, 1150, 400, 1150, 100, 1150, 400});
        patternList.add(new long[]{0, 400, 750, 100, 750, 400, 750, 100, 750, 400});
        patternList.add(new long[]{0, 400, 380, 100, 380, 400, 380, 100, 380, 400});
        patternList.add(new long[]{0, 400, 90, 100, 90, 400, 90, 100, 90, 400});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_12";
    }

    @Override
    public boolean isNeedPay() {
        return false;
    }
}
