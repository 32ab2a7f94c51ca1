/*
 * Class targeting API 19 whose single method has an empty body.
 */
package unnamed;

import android.annotation.TargetApi;

@TargetApi(19)
public final class Api19Helper {
    public final void doNothing() {
    }
}
