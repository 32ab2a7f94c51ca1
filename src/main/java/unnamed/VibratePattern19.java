/*
 * Gives an unpaid pattern of five timing arrays that share one rhythm and differ only in its
 * spacing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern19 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        // Every array keeps 0 first and 350, 150, 350, 150, 700 at the odd positions; only the
        // four values between them change, from 1500 here through 1100, 700 and 350 down to 80 in
        // the last array.
        patternList.add(new long[]{0, 350, 1500, 150, 1500, 350, 1500, 150, 1500, 700});
        patternList.add(new long[]{0, 350, 1100, 150, 1100, 350, 1100, 150, 1100, 700});
        patternList.add(new long[]{0, 350, 700, 150, 700, 350, 700, 150, 700, 700});
        patternList.add(new long[]{0, 350, 350, 150, 350, 350, 350, 150, 350, 700});
        patternList.add(new long[]{0, 350, 80, 150, 80, 350, 80, 150, 80, 700});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_19";
    }

    @Override
    public boolean isNeedPay() {
        return false;
    }
}
