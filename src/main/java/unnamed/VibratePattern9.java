/*
 * Supplies the free pattern vibrate_pattern_9 as five timing arrays in ms, one per speed level.
 * After the leading 0, long and short pulses alternate (1000, 200, 1000, 200, 1000). The gaps
 * between them are equal within an array and shrink from 1400 through 1000, 650 and 300 to 80 ms.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern9 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        patternList.add(new long[]{0, 1000, 1400, 200, 1400, 1000, 1400, 200, 1400, 1000});
        patternList.add(new long[]{0, 1000, 1000, 200, 1000, 1000, 1000, 200, 1000, 1000});
        patternList.add(new long[]{0, 1000, 650, 200, 650, 1000, 650, 200, 650, 1000});
        patternList.add(new long[]{0, 1000, 300, 200, 300, 1000, 300, 200, 300, 1000});
        patternList.add(new long[]{0, 1000, 80, 200, 80, 1000, 80, 200, 80, 1000});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_9";
    }

    @Override
    public boolean isNeedPay() {
        return false;
    }
}
