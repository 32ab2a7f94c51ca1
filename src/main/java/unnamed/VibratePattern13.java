/*
 * Supplies type vibrate_pattern_13, which needs no payment, and a new list of five ten-value
 * arrays on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern13 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        // Odd indexes hold 250, 250, 800, 250, 250 in every row; indexes 2, 4, 6 and 8 are equal
        // within a row and fall: 1500, 1100, 700, 350, 70.
        patternList.add(new long[]{0, 250, 1500, 250, 1500, 800, 1500, 250, 1500, 250});
        patternList.add(new long[]{0, 250, 1100, 250, 1100, 800, 1100, 250, 1100, 250});
        patternList.add(new long[]{0, 250, 700, 250, 700, 800, 700, 250, 700, 250});
        patternList.add(new long[]{0, 250, 350, 250, 350, 800, 350, 250, 350, 250});
        patternList.add(new long[]{0, 250, 70, 250, 70, 800, 70, 250, 70, 250});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_13";
    }

    @Override
    public boolean isNeedPay() {
        return false;
    }
}
