/*
 * Event object that pairs one of three int outcome codes (loaded, rewarded, failed) with a
 * load-type string.
 */
package strong.vibrator.massage.vibration.forwomen.common.ad;

import androidx.annotation.Keep;

@Keep
public class RewardAdEvent {
    public static final int LOADED = 1;
    public static final int REWARDED = 2;
    public static final int FAILED = 3;
    public int type;
    public String loadType;

    public RewardAdEvent(int type, String loadType) {
        this.type = type;
        this.loadType = loadType;
    }
}
