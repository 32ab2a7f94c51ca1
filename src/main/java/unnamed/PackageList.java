/*
 * Exposes a shared, modifiable list of package names, holding one entry initially, as an interface
 * constant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface PackageList {
    List<String> blockedPackages = new ArrayList<>(Arrays.asList("strong.vibrator.massage.vibration.forwomen.unlock.vibration"));
}
