/*
 * Supplies the pattern vibrate_pattern_5, which is paid because isNeedPay returns true, as five
 * timing arrays in ms, one per speed level. After the leading 0 each pulse is 150 ms longer than
 * the one before, from 150 up to 750. The gaps between pulses are equal within an array: 1200,
 * 900, 600, 300 or 60.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern5 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        patternList.add(new long[]{0, 150, 1200, 300, 1200, 450, 1200, 600, 1200, 750});
        patternList.add(new long[]{0, 150, 900, 300, 900, 450, 900, 600, 900, 750});
        patternList.add(new long[]{0, 150, 600, 300, 600, 450, 600, 600, 600, 750});
        patternList.add(new long[]{0, 150, 300, 300, 300, 450, 300, 600, 300, 750});
        patternList.add(new long[]{0, 150, 60, 300, 60, 450, 60, 600, 60, 750});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_5";
    }

    @Override
    public boolean isNeedPay() {
        return true;
    }
}
