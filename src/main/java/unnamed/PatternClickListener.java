/*
 * Handles taps on pattern cards. A card with hasLock set becomes the current pattern through
 * VibrateHelper. Any other card opens PurchaseActivity, with the pattern-purchase type and the
 * card's pattern type as extras.
 */
package unnamed;

import android.content.Intent;

import strong.vibrator.massage.vibration.forwomen.home.main.data.PatternInfo;
import strong.vibrator.massage.vibration.forwomen.home.purchase.PurchaseActivity;

/**
 * An unlocked card becomes the current pattern (random mode ends); a locked one opens the purchase
 * page for that pattern.
 */
public class PatternClickListener implements PatternListFragment.PatternAdapter.OnItemClickListener {
    public final PatternListFragment fragment;

    public PatternClickListener(PatternListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(PatternInfo item, int position) {
        if (item.hasLock) {
            // A selected toggle means random mode is on, so it is switched off before the pattern
            // changes.
            if (fragment.toggleButton.isSelected()) {
                fragment.updateLockState(true, false);
            }
            VibrateHelper.SingletonHolder.instance.changePattern(item, false);
        } else {
            Intent intent = new Intent(fragment.getActivity(), PurchaseActivity.class);
            intent.putExtra("iap_type_key", "pattern_iap_type");
            intent.putExtra("pattern_type_key", item.patternType);
            fragment.startActivity(intent);
        }
    }
}
