/*
 * Supplies the free pattern vibrate_pattern_constant as five identical arrays, so every speed
 * level gets the same waveform. That waveform is a 0 ms start followed by a single 1000 ms pulse
 * with no gaps, so the speed setting changes nothing here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePatternConstant extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        patternList.add(new long[]{0, 1000});
        patternList.add(new long[]{0, 1000});
        patternList.add(new long[]{0, 1000});
        patternList.add(new long[]{0, 1000});
        patternList.add(new long[]{0, 1000});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_constant";
    }

    @Override
    public boolean isNeedPay() {
        return false;
    }
}
