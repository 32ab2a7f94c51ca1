/*
 * Builds the list of vibration pattern entries from a fixed set of VibrationPattern sources.
 * loadPatterns empties the list, then fills it in a set order by calling createPatternInfo once
 * per source with a display number. createPatternInfo copies each source's pay flag, type and
 * pattern data, picks an icon by type, and builds a localized name plus a plain fbName from the
 * same rules. The Context is used only to read string resources.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import strong.vibrator.massage.vibration.forwomen.R;
import strong.vibrator.massage.vibration.forwomen.home.main.data.PatternInfo;

public class PatternCatalog {
    /**
     * Filled by loadPatterns, in the order of its add calls rather than the order of the class
     * numbers; for example, VibratePattern2 ends up fourteenth.
     */
    public List<PatternInfo> patterns = new ArrayList<>();

    /**
     * index is the number placed in the names, not a list position; for the constant type it is
     * ignored because both of its names are fixed.
     */
    public final PatternInfo createPatternInfo(Context context, VibrationPattern source, int index) {
        PatternInfo pattern = new PatternInfo();
        pattern.needPay = source.isNeedPay();

        String type = source.getPatternType();
        pattern.patternType = type;
        // Switching on a null type throws NullPointerException, and loadPatterns catches that
        // exception.
        switch (type) {
            case "vibrate_pattern_1":
                pattern.patternIcon = R.drawable.pattern_icon_1;
                break;
            case "vibrate_pattern_2":
                pattern.patternIcon = R.drawable.pattern_icon_2;
                break;
            case "vibrate_pattern_4":
                pattern.patternIcon = R.drawable.pattern_icon_4;
                break;
            case "vibrate_pattern_5":
                pattern.patternIcon = R.drawable.pattern_icon_5;
                break;
            case "vibrate_pattern_6":
                pattern.patternIcon = R.drawable.pattern_icon_6;
                break;
            case "vibrate_pattern_7":
                pattern.patternIcon = R.drawable.pattern_icon_7;
                break;
            case "vibrate_pattern_8":
                pattern.patternIcon = R.drawable.pattern_icon_8;
                break;
            case "vibrate_pattern_9":
                pattern.patternIcon = R.drawable.pattern_icon_9;
                break;
            case "vibrate_pattern_10":
                pattern.patternIcon = R.drawable.pattern_icon_10;
                break;
            case "vibrate_pattern_11":
                pattern.patternIcon = R.drawable.pattern_icon_11;
                break;
            case "vibrate_pattern_12":
                pattern.patternIcon = R.drawable.pattern_icon_12;
                break;
            case "vibrate_pattern_13":
                pattern.patternIcon = R.drawable.pattern_icon_13;
                break;
            case "vibrate_pattern_14":
                pattern.patternIcon = R.drawable.pattern_icon_14;
                break;
            case "vibrate_pattern_15":
                pattern.patternIcon = R.drawable.pattern_icon_15;
                break;
            case "vibrate_pattern_16":
                pattern.patternIcon = R.drawable.pattern_icon_16;
                break;
            case "vibrate_pattern_17":
                pattern.patternIcon = R.drawable.pattern_icon_17;
                break;
            case "vibrate_pattern_18":
                pattern.patternIcon = R.drawable.pattern_icon_18;
                break;
            case "vibrate_pattern_19":
                pattern.patternIcon = R.drawable.pattern_icon_19;
                break;
            case "vibrate_pattern_20":
                pattern.patternIcon = R.drawable.pattern_icon_20;
                break;
            case "vibrate_pattern_21":
                pattern.patternIcon = R.drawable.pattern_icon_21;
                break;
            case "vibrate_pattern_constant":
                pattern.patternIcon = R.drawable.pattern_icon_constant;
                break;
            // Any type string that has no case above gets the default icon.
            default:
                pattern.patternIcon = R.drawable.pattern_icon_default;
                break;
        }

        // Kiểm tra xem đó có phải là "vibrate_pattern_constant" không
        if ("vibrate_pattern_constant".equals(pattern.patternType)) {
            // Gán tên cho "vibrate_pattern_constant"
            pattern.patternName = context.getString(R.string.pattern_constant);
        } else {
            // Nếu không, sử dụng logic hiện tại để tạo tên
            if (pattern.needPay) {
                // Kiểm tra nếu mẫu rung là trả tiền (Pro)
                pattern.patternName = context.getString(R.string.pattern_pro_name, "" + index);
            } else {
                // Sử dụng tên bình thường của mẫu rung nếu không cần trả tiền (Pro)
                pattern.patternName = context.getString(R.string.pattern_free_name, "" + index);
            }
        }

        // Kiểm tra xem đó có phải là "vibrate_pattern_constant" không
        if ("vibrate_pattern_constant".equals(pattern.patternType)) {
            // Gán tên cho "vibrate_pattern_constant"
            pattern.fbName = "Constant";
        } else {
            // Nếu không, sử dụng logic hiện tại để tạo tên
            if (pattern.needPay) {
               // Example: index 4 with needPay true gives the fbName Pro 4, and the localized name
               // uses the pattern_pro_name format with "4".
               pattern.fbName = "Pro " + index;
            } else {
                // Free patterns get Pattern plus the number, such as Pattern 2. Both names use the
                // same constant test and needPay test, so they always fall into the same kind.
                pattern.fbName = "Pattern " + index;
            }
        }

        // The pattern data is used exactly as getPatterns() returns it, with no conversion.
        pattern.patterns = source.getPatterns();
        return pattern;
    }

    public void loadPatterns(Context context) {
        // An exception stops loading at that source. Entries added before it stay in the list,
        // later sources are skipped, and the trace is only printed.
        try {
            // Clearing first means that calling this again rebuilds the list instead of adding a
            // second copy.
            patterns.clear();

            // The numbers run in triples that repeat: 1–3 here and again for the next three
            // sources, then 4–6 twice, 7–9 twice, and 10–12 once. For example, the fourth entry,
            // VibratePattern5, gets index 1, so its fbName is Pro 1 if its isNeedPay is true and
            // Pattern 1 otherwise.
            patterns.add(createPatternInfo(context, new VibratePattern1(), 1));
            patterns.add(createPatternInfo(context, new VibratePattern3(), 2));
            patterns.add(createPatternInfo(context, new VibratePattern4(), 3));

            patterns.add(createPatternInfo(context, new VibratePattern5(), 1));
            patterns.add(createPatternInfo(context, new VibratePattern6(), 2));
            patterns.add(createPatternInfo(context, new VibratePattern18(), 3));

            patterns.add(createPatternInfo(context, new VibratePattern8(), 4));
            patterns.add(createPatternInfo(context, new VibratePattern7(), 5));
            patterns.add(createPatternInfo(context, new VibratePattern9(), 6));

            patterns.add(createPatternInfo(context, new VibratePattern10(), 4));
            patterns.add(createPatternInfo(context, new VibratePattern16(), 5));
            patterns.add(createPatternInfo(context, new VibratePattern11(), 6));

            patterns.add(createPatternInfo(context, new VibratePattern12(), 7));
            patterns.add(createPatternInfo(context, new VibratePattern2(), 8));
            patterns.add(createPatternInfo(context, new VibratePattern13(), 9));

            patterns.add(createPatternInfo(context, new VibratePattern14(), 7));
            patterns.add(createPatternInfo(context, new VibratePattern15(), 8));
            patterns.add(createPatternInfo(context, new VibratePattern17(), 9));

            patterns.add(createPatternInfo(context, new VibratePattern19(), 10));
            patterns.add(createPatternInfo(context, new VibratePattern20(), 11));
            patterns.add(createPatternInfo(context, new VibratePattern21(), 12));

            // The constant source goes last with index 0, and that number never appears because
            // its names are fixed.
            patterns.add(createPatternInfo(context, new VibratePatternConstant(), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
