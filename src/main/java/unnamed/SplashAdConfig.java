package unnamed;

import android.content.Context;

/**
 * Remote settings of the splash ad: state 1 turns it off (-1 = not read yet), timeoutMs is how long
 * the splash waits for it (-1 = default).
 */
public class SplashAdConfig {
    static SplashAdConfig instance;
    public int state = -1;
    public long timeoutMs = -1;

    public static SplashAdConfig getInstance() {
        if (instance == null) {
            instance = new SplashAdConfig();
        }
        return instance;
    }

    public void init(Context context) {
        PrefsHelper remote = PrefsHelper.getInstance(context);
        try {
            state = Integer.parseInt(remote.getString("splash_ad_state", "0"));
            timeoutMs = Long.parseLong(remote.getString("splash_ad_timeout", "-1"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            state = 0;
        }
    }
}
