package unnamed;

import java.util.Collections;
import java.util.List;

public final class IapConstant {
    public static final List<String> INAPP_SKU_LIST = Collections.singletonList("strong.vibrator.massage.vibration.forwomen.unlock.vibration");
}
