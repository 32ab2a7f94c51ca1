package strong.vibrator.massage.vibration.forwomen.home.main.data;

import androidx.annotation.Keep;

/**
 * Kept out of code shrinking, so the fields stay as declared.
 */
@Keep
public class LogoInfo {
    // selected
    public boolean select;
    // icon resource, -1 when unset
    public int icon = -1;
    // display name
    public String name;
    // launcher alias name
    public String type;
    // current icon
    public boolean isCurrentLogo;
    // default logo
    public boolean showDefault;
}
