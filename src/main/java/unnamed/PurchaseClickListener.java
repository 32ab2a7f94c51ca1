/*
 * Click handler on the settings screen that opens the purchase screen. It passes
 * "user_setting_iap_type" as the IAP type extra and an empty pattern type extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;
import strong.vibrator.massage.vibration.forwomen.home.purchase.PurchaseActivity;

public class PurchaseClickListener extends ClickAction {

    public final SettingActivity activity;

    public PurchaseClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PurchaseActivity.class);
        intent.putExtra("iap_type_key", "user_setting_iap_type");
        // The pattern type is an empty string, not missing, so getStringExtra on the receiving
        // side returns "" instead of null.
        intent.putExtra("pattern_type_key", "");
        activity.startActivity(intent);
    }
}
