/*
 * Vibration pattern type whose isNeedPay is false, offering five ten-value patterns. All five
 * start with 0 and share the values at odd indices (500, 500, 200, 60, 200). They differ only in
 * the repeated value at indices 2, 4, 6 and 8, which falls from 1380 through 1230, 780 and 30 to
 * 3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern8 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patterns = new ArrayList<>();

        long[] p1 = new long[]{0, 500, 1380, 500, 1380, 200, 1380, 60, 1380, 200};
        patterns.add(p1);

        long[] p2 = new long[]{0, 500, 1230, 500, 1230, 200, 1230, 60, 1230, 200};
        patterns.add(p2);

        long[] p3 = new long[]{0, 500, 780, 500, 780, 200, 780, 60, 780, 200};
        patterns.add(p3);

        long[] p4 = new long[]{0, 500, 30, 500, 30, 200, 30, 60, 30, 200};
        patterns.add(p4);

        long[] p5 = new long[]{0, 500, 3, 500, 3, 200, 3, 60, 3, 200};
        patterns.add(p5);

        return patterns;
    }

    @Override
    public boolean isNeedPay() {
        return false;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_8";
    }
}
