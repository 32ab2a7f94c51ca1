/*
 * Supplies type vibrate_pattern_15, which needs payment, and a new list of five ten-value arrays
 * on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern15 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        // Odd indexes double from 80 to 640, then end at 80, in every row; indexes 2, 4, 6 and 8
        // are equal within a row and fall: 1100, 800, 550, 280, 40.
        patternList.add(new long[]{0, 80, 1100, 160, 1100, 320, 1100, 640, 1100, 80});
        patternList.add(new long[]{0, 80, 800, 160, 800, 320, 800, 640, 800, 80});
        patternList.add(new long[]{0, 80, 550, 160, 550, 320, 550, 640, 550, 80});
        patternList.add(new long[]{0, 80, 280, 160, 280, 320, 280, 640, 280, 80});
        patternList.add(new long[]{0, 80, 40, 160, 40, 320, 40, 640, 40, 80});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_15";
    }

    @Override
    public boolean isNeedPay() {
        return true;
    }
}
