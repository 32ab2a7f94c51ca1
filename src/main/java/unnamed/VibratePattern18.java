/*
 * Supplies type vibrate_pattern_18, which needs payment, and a new list of five ten-value arrays,
 * each starting at 0, on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VibratePattern18 extends VibrationPattern {
    @Override
    public List<long[]> getPatterns() {
        List<long[]> patternList = new ArrayList<>();
        // Odd positions stay 300, 200, 100, 1200, 300 in every row. Values between them shrink
        // down the list, for example 1200, 1100, 900, 700, 500.
        patternList.add(new long[]{0, 300, 1200, 200, 1000, 100, 800, 1200, 400, 300});
        // Unlike most patterns here, the even values also differ within a row, falling from index
        // 2 to index 8, e.g. 1200, 1000, 800, 400 in the first row.
        patternList.add(new long[]{0, 300, 1100, 200, 900, 100, 700, 1200, 300, 300});
        patternList.add(new long[]{0, 300, 900, 200, 700, 100, 500, 1200, 200, 300});
        // Index 8 repeats 200 from the row above, the one even value that does not drop between
        // these two rows.
        patternList.add(new long[]{0, 300, 700, 200, 500, 100, 300, 1200, 200, 300});
        patternList.add(new long[]{0, 300, 500, 200, 300, 100, 100, 1200, 50, 300});
        return patternList;
    }

    @Override
    public String getPatternType() {
        return "vibrate_pattern_18";
    }

    @Override
    public boolean isNeedPay() {
        return true;
    }
}
