/*
 * Debug screen that lists four ad formats, each with a comma-joined summary of its enabled
 * adapters, plus a row that clears unlock purchases. Tapping a format opens a multi-choice dialog
 * that writes each toggle straight into the shared AdConfigs checked array. It then rebuilds a
 * bracketed placement list into the matching AdConfigs string field, saves that list as a
 * preference keyed by the dialog title, and reloads the rows. onCreate must build the adapter
 * before loadConfigItems runs; onResume calls it each time the screen returns. Rows are matched to
 * actions by their title text, so a title changed in one place must change in the others.
 */
package strong.vibrator.massage.vibration.forwomen.common.debug;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import strong.vibrator.massage.vibration.forwomen.R;

import unnamed.AdConfigs;
import unnamed.AdUtils;
import unnamed.BillingHelper;
import unnamed.DebugItem;
import unnamed.DebugItemAdapter;
import unnamed.ItemClickAdapter;
import unnamed.PurchaseConsumer;
import unnamed.RemoveAdsDialogListener;
import unnamed.UnlockAllDialogListener;

/**
 * 调试用的广告配置界面
 */
public class DebugAdActivity extends AppCompatActivity implements ItemClickAdapter.ItemClickListener {
    public static final int DEFAULT_INDEX = 0;
    public DebugItemAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter in onCreate; loadConfigItems refills this same instance
     * so the adapter sees the change.
     */
    public ArrayList<DebugItem> items = new ArrayList<>();

    /**
     * Joins the names whose flag at the same index is true, in array order; the flag array must be
     * at least as long as the names. Example: names {A, B, C} with flags {true, false, true} give
     * "A,C", and no true flag gives an empty string.
     */
    public final String joinChecked(String[] adapterNames, boolean[] adapterEnabled) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapterNames.length; i++) {
            if (adapterEnabled[i]) {
                sb.append(adapterNames[i]).append(",");
            }
        }
        // 去除字符串末尾的 `,` 符号，不可直接用 trim 来做
        if (sb.length() >= 1 && sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Rebuilds all five rows from the current AdConfigs arrays, so toggles made in a dialog show
     * up in the summaries. The RewardAds row reads the video arrays, the same ones onItemClick
     * uses for that title.
     */
    public final void loadConfigItems() {
        items.clear();
        DebugItem item = new DebugItem();
        item.type = 0;
        item.title = "CardAds Config";
        item.value = joinChecked(AdConfigs.nativeAdapterNames, AdConfigs.nativeEnabled);
        items.add(item);
        item = new DebugItem();
        item.type = 0;
        item.title = "BannerAds Config";
        item.value = joinChecked(AdConfigs.bannerAdapterNames, AdConfigs.bannerEnabled);
        items.add(item);
        item = new DebugItem();
        item.type = 0;
        item.title = "FullAds Config";
        item.value = joinChecked(AdConfigs.interstitialAdapterNames, AdConfigs.interstitialEnabled);
        items.add(item);
        item = new DebugItem();
        item.type = 0;
        item.title = "RewardAds Config";
        item.value = joinChecked(AdConfigs.videoAdapterNames, AdConfigs.videoEnabled);
        items.add(item);
        
        item = new DebugItem();
        item.type = 0;
        // Action row with no value; onItemClick handles it by its title.
        item.title = "Clear Unlock Purchase";
        items.add(item);

        // Full refresh, since the list was cleared and refilled in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dt_activity_debug_ad);
        recyclerView = findViewById(R.id.dt_ad_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DebugItemAdapter(this, items);
        // Row taps go to onItemClick below.
        adapter.clickListener = this;
        recyclerView.setAdapter(adapter);

        Toolbar toolbar = findViewById(R.id.dt_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("DEBUG ads");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and still passes the key on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate has built the adapter, and refreshes the summaries each time the
        // screen comes back to the foreground.
        loadConfigItems();
    }

    @Override
    public void onItemClick(ItemClickAdapter adapter, int position, Object view) {
        // Dispatch is by row title; a title that matches no branch does nothing.
        DebugItem item = items.get(position);
        String title = item.title;
        if ("CardAds Config".equals(title)) {
            showMultiChoiceDialog("CardAds Config",
                    AdConfigs.nativeAdapterNames,
                    AdConfigs.nativeEnabled,
                    AdConfigs.nativePlacements
            );
        } else if ("BannerAds Config".equals(title)) {
            showMultiChoiceDialog("BannerAds Config",
                    AdConfigs.bannerAdapterNames,
                    AdConfigs.bannerEnabled,
                    AdConfigs.bannerPlacements
            );
        } else if ("FullAds Config".equals(title)) {
            showMultiChoiceDialog("FullAds Config",
                    AdConfigs.interstitialAdapterNames,
                    AdConfigs.interstitialEnabled,
                    AdConfigs.interstitialPlacements
            );
        } else if ("VideoAds Config".equals(title)) {
            showMultiChoiceDialog("VideoAds Config",
                    AdConfigs.rewardedAdapterNames,
                    AdConfigs.rewardedEnabled,
                    AdConfigs.rewardedPlacements
            );
        } else if ("RewardAds Config".equals(title)) {
            // This title is backed by the video arrays and the videoJson field, not the rewarded
            // ones.
            showMultiChoiceDialog("RewardAds Config",
                    AdConfigs.videoAdapterNames,
                    AdConfigs.videoEnabled,
                    AdConfigs.videoPlacements
            );
        } else if("Remove Ads Purchase".equals(title)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setSingleChoiceItems(
                AdConfigs.purchaseLabels,
                AdConfigs.purchaseIndex,
                new RemoveAdsDialogListener(this)
            ).show();
        } else if("Unlock All Purchase".equals(title)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setSingleChoiceItems(
                AdConfigs.modeLabels,
                AdConfigs.modeIndex,
                new UnlockAllDialogListener(this)
            ).show();
        } else if("Clear Unlock Purchase".equals(title)) {
            // Queries existing purchases with a PurchaseConsumer built on the same helper; a
            // thrown exception is only printed.
            final BillingHelper bill = new BillingHelper(this);
            try {
                bill.queryPurchases(new PurchaseConsumer(bill));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shown whether or not queryPurchases threw, right after the call returns.
            Toast.makeText(this,"清除广告购买成功,请退出重新进入",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a multi-choice list over labels, using checked as the live state. checked is an
     * AdConfigs array edited in place, so the change stays in memory and appears in joinChecked's
     * summary. values holds placement strings paired with checked by index.
     */
    public final void showMultiChoiceDialog(String title, String[] labels, boolean[] checked, String[] values) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMultiChoiceItems(labels, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Records the toggle first so the loop below sees the new state.
                checked[which] = isChecked;
                // update config
                StringBuilder builder = new StringBuilder("[");
                for (int j = 0; j < values.length; j++) {
                    if (checked[j]) {
                        builder.append(values[j]).append(",");
                    }
                }
                // 去除字符串末尾的 `,` 符号，不可直接用 trim 来做
                if (builder.length() >= 1 && builder.charAt(builder.length() - 1) == ',') {
                    builder.deleteCharAt(builder.length() - 1);
                }
                builder.append("]");
                // The title picks which AdConfigs field is replaced, and it also serves as the
                // preference key.
                if (title.equals("CardAds Config")) {
                    AdConfigs.nativeJson = builder.toString();
                    AdUtils.saveStringPreferenceValue(DebugAdActivity.this, "CardAds Config", AdConfigs.nativeJson);
                } else if (title.equals("BannerAds Config")) {
                    AdConfigs.bannerJson = builder.toString();
                    AdUtils.saveStringPreferenceValue(DebugAdActivity.this, "BannerAds Config", AdConfigs.bannerJson);
                } else if (title.equals("FullAds Config")) {
                    AdConfigs.interstitialJson = builder.toString();
                    AdUtils.saveStringPreferenceValue(DebugAdActivity.this, "FullAds Config", AdConfigs.interstitialJson);
                } else if (title.equals("VideoAds Config")) {
                    AdConfigs.rewardedJson = builder.toString();
                    AdUtils.saveStringPreferenceValue(DebugAdActivity.this, "VideoAds Config", AdConfigs.rewardedJson);
                } else if (title.equals("RewardAds Config")) {
                    AdConfigs.videoJson = builder.toString();
                    AdUtils.saveStringPreferenceValue(DebugAdActivity.this, "RewardAds Config", AdConfigs.videoJson);
                }
                // Refreshes the list behind the dialog so its summary row updates on every toggle.
                loadConfigItems();
            }
        }).show();
    }

}
