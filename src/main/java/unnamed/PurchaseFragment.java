/*
 * Builds the premium offer page: inflates the layout, creates a RewardVideoManager for the host
 * activity and sets its two labels from the fragment arguments, then shows the price of the cached
 * SKU whose id matches the first blocked package and sends the buy button to PurchaseFlow. The
 * manager lives from onCreateView until onDestroyView releases it, and each rebuilt view makes a
 * new one.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.SkuDetails;

import billing.PurchaseFlow;
import strong.vibrator.massage.vibration.forwomen.R;

/** The premium offer page: price of the unlock product, a buy button, and the rewarded-video manager for the retry card. */
public class PurchaseFragment extends Fragment {
    public RewardVideoManager rewardVideoManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase, container, false);
        rewardVideoManager = new RewardVideoManager(getActivity());
        Bundle args = getArguments();
        // Without arguments both labels are left unset here.
        if (args != null) {
            rewardVideoManager.analyticsLabel = args.getString("iap_type_key");
            rewardVideoManager.eventTag = args.getString("pattern_type_key");
        }
        // If no cached SKU matches, price stays empty and the label is cleared instead of showing
        // the message with an empty price.
        String price = "";
        for (SkuDetails details : IapCache.getInstance(requireContext()).skuDetailsList) {
            // A later match overwrites an earlier one, so the last matching entry in the list
            // wins.
            if (PackageList.blockedPackages.get(0).equals(details.getSku())) price = details.getPrice();
        }
        ((TextView) view.findViewById(R.id.purchase_price)).setText(TextUtils.isEmpty(price) ? "" : getString(R.string.buy_once_msg, price));
        view.findViewById(R.id.purchase_buy).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                PurchaseFlow.start(requireActivity(), 1);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        rewardVideoManager.release();
        super.onDestroyView();
    }
}
