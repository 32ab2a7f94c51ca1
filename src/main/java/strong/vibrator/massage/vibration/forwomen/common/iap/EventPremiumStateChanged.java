package strong.vibrator.massage.vibration.forwomen.common.iap;

import androidx.annotation.Keep;

// the event that premium state changed.
@Keep
public class EventPremiumStateChanged {
}
