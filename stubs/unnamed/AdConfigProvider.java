package unnamed;

import android.content.Context;

/* Stand-in for the maker's ad library: the scene name of a request. */
public class AdConfigProvider {
    public static String getScene(Context context) {
        return "";
    }
}
