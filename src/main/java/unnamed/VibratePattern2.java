/*
 * Supplies type vibrate_pattern_2 and picks one of two five-row tables by
 * AdUtils.isBlacklistedModel, checked anew on every call, so a new list is built each time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern2 extends VibrationPattern {

    @Override
    public List<long[]> getPatterns() {
        // Each branch returns five ten-value arrays, ordered from the longest gap to the shortest.
        // Blacklisted models get 150 instead of 100 and gaps 50 longer, e.g. 1850 against 1800.
        List<long[]> patterns = new ArrayList<>();
        // In every row of both tables all odd indexes hold one value and indexes 2, 4, 6 and 8
        // another.
        if (AdUtils.isBlacklistedModel()) {
            patterns.add(new long[]{0, 150, 1850, 150, 1850, 150, 1850, 150, 1850, 150});
            patterns.add(new long[]{0, 150, 1350, 150, 1350, 150, 1350, 150, 1350, 150});
            patterns.add(new long[]{0, 150, 850, 150, 850, 150, 850, 150, 850, 150});
            // Gaps step down by 500, 500, 250 and 500: 1850, 1350, 850, 600, 100.
            patterns.add(new long[]{0, 150, 600, 150, 600, 150, 600, 150, 600, 150});
            patterns.add(new long[]{0, 150, 100, 150, 100, 150, 100, 150, 100, 150});
        } else {
            patterns.add(new long[]{0, 100, 1800, 100, 1800, 100, 1800, 100, 1800, 100});
            patterns.add(new long[]{0, 100, 1300, 100, 1300, 100, 1300, 100, 1300, 100});
            patterns.add(new long[]{0, 100, 800, 100, 800, 100, 800, 100, 800, 100});
            // Same steps from 1800: 1300, 800, 550, 50.
            patterns.add(new long[]{0, 100, 550, 100, 550, 100, 550, 100, 550, 100});
            patterns.add(new long[]{0, 100, 50, 100, 50, 100, 50, 100, 50, 100});
        }
        return patterns;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_2";
    }

    @Override
    public boolean isNeedPay() {
        // A free pattern.
        return false;
    }
}
