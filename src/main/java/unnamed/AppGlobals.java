package unnamed;

import android.content.Context;

/** The application context, set by VibratorApplication. */
public class AppGlobals {
    public static Context appContext;
}
