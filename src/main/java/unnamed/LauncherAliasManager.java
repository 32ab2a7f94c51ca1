/*
 * Singleton reached through Holder.INSTANCE. packageManager must be assigned before
 * enableComponent or disableComponent runs, and the alias fields are set from outside this class.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import strong.vibrator.massage.vibration.forwomen.R;

/** Launcher activity-alias state: the aliases, the current and default one, and switching them. */
public class LauncherAliasManager {
    public PackageManager packageManager;
    public String defaultAlias;
    public String currentAlias;
    public final ArrayList<String> aliases = new ArrayList<>();

    public static class Holder {
        public static final LauncherAliasManager INSTANCE = new LauncherAliasManager();
    }

    public void enableComponent(ComponentName name) {
        // DONT_KILL_APP keeps the app process running while its launcher entry changes; the
        // enabled state set here persists across restarts.
        packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public void disableComponent(ComponentName name) {
        packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Maps a fully qualified alias name to its icon, for example the ".splash.compass" alias gives
     * logo_compass. Null or an unknown name gives -1, so callers must check for -1 before using
     * the result as a resource.
     */
    public int getIconRes(String alias) {
        if (alias == null) return -1;
        switch (alias) {
            case "strong.vibrator.massage.vibration.forwomen.splash.main": return R.mipmap.logo_main;
            case "strong.vibrator.massage.vibration.forwomen.splash.simple_calculator": return R.mipmap.logo_calculator;
            case "strong.vibrator.massage.vibration.forwomen.splash.files": return R.mipmap.logo_files;
            case "strong.vibrator.massage.vibration.forwomen.splash.compass": return R.mipmap.logo_compass;
            default: return -1;
        }
    }
}
