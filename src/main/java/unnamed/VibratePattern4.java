/*
 * Supplies the free pattern vibrate_pattern_4 as five timing arrays in ms, one per speed level.
 * After the leading 0 come five equal 800 ms pulses, and only the gaps change, shrinking from 1600
 * through 1200, 800 and 400 to 150. The third array is therefore on and off in equal 800 ms
 * halves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern4 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        patternList.add(new long[]{0, 800, 1600, 800, 1600, 800, 1600, 800, 1600, 800});
        patternList.add(new long[]{0, 800, 1200, 800, 1200, 800, 1200, 800, 1200, 800});
        patternList.add(new long[]{0, 800, 800, 800, 800, 800, 800, 800, 800, 800});
        patternList.add(new long[]{0, 800, 400, 800, 400, 800, 400, 800, 400, 800});
        patternList.add(new long[]{0, 800, 150, 800, 150, 800, 150, 800, 150, 800});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_4";
    }

    @Override
    public boolean isNeedPay() {
        return false;
    }
}
