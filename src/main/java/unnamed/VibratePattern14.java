/*
 * Supplies type vibrate_pattern_14, which needs payment, and a new list of five ten-value arrays
 * on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern14 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        // Odd indexes hold 900, 300, 150, 300, 900 in every row; indexes 2, 4, 6 and 8 are equal
        // within a row and fall: 1200, 900, 600, 250, 50.
        patternList.add(new long[]{0, 900, 1200, 300, 1200, 150, 1200, 300, 1200, 900});
        patternList.add(new long[]{0, 900, 900, 300, 900, 150, 900, 300, 900, 900});
        patternList.add(new long[]{0, 900, 600, 300, 600, 150, 600, 300, 600, 900});
        patternList.add(new long[]{0, 900, 250, 300, 250, 150, 250, 300, 250, 900});
        patternList.add(new long[]{0, 900, 50, 300, 50, 150, 50, 300, 50, 900});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_14";
    }

    @Override
    public boolean isNeedPay() {
        return true;
    }
}
