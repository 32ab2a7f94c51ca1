/*
 * Supplies the pattern vibrate_pattern_6, which is paid because isNeedPay returns true, as five
 * timing arrays in ms, one per speed level. After the leading 0, pulses alternate 700 and 100 ms
 * (700, 100, 700, 100, 700). The gaps between them are equal within an array and shrink from 1300
 * through 1000, 700 and 350 to 50.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern6 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        patternList.add(new long[]{0, 700, 1300, 100, 1300, 700, 1300, 100, 1300, 700});
        patternList.add(new long[]{0, 700, 1000, 100, 1000, 700, 1000, 100, 1000, 700});
        patternList.add(new long[]{0, 700, 700, 100, 700, 700, 700, 100, 700, 700});
        patternList.add(new long[]{0, 700, 350, 100, 350, 700, 350, 100, 350, 700});
        patternList.add(new long[]{0, 700, 50, 100, 50, 700, 50, 100, 50, 700});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_6";
    }

    @Override
    public boolean isNeedPay() {
        return true;
    }
}
