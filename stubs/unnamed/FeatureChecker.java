// Stand-in for the remote-config feature switch (Firebase Remote Config, not served): the feature is off.
package unnamed;

import android.content.Context;

public class FeatureChecker {
    public static boolean isEnabled(Context context) {
        return false;
    }
}
