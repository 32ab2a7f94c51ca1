package unnamed;

import java.util.List;

/**
 * One vibration pattern: five waveforms (one per speed level), its type key and whether it is paid.
 */
public abstract class VibrationPattern {
    public abstract List<long[]> getPatterns();

    public abstract String getPatternType();

    public abstract boolean isNeedPay();
}
