/*
 * Receives Smaato native ad callbacks for one card, passes them on to an optional
 * NativeCardListener and logs them. On load it inflates the configured layout and fills in the
 * title, description and action text. It then either reports the view at once or starts icon and
 * cover image loads, whose callbacks receive the view, the listener and the activity. The shown,
 * click and failure callbacks forward directly, and a null listener only suppresses the
 * forwarding.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zjsoft.smaato.R;

import net.smaato.ad.api.listener.NativeAdListener;
import net.smaato.ad.api.nativead.SomaNative;
import net.smaato.ad.api.nativead.SomaNativeResponse;

public class SmaatoNativeAdListener implements NativeAdListener {
   public final Activity activity;
   public final AdDisplayer.NativeCardListener listener;
   public final NativeCardConfig holder;

    public SmaatoNativeAdListener(NativeCardConfig holder, AdDisplayer.NativeCardListener listener, Activity activity) {
        this.holder = holder;
        this.listener = listener;
        this.activity = activity;
    }


    @Override
    public void onAdShown() {
        if (listener != null) {
            listener.onShown(activity);
        }
        DebugLogger2.getInstance().log(activity, "SmaatoNativeCard:onAdShown");
    }

    @Override
    public void onNativeAdFailed(String error) {

        if (listener != null) {
            listener.onFailed(activity, new AdError(CommonHelpers.concat("SmaatoNativeCard:onAdFailedToLoad,", error)));
        }
        DebugLogger2.getInstance().log(activity, "SmaatoNativeCard:onAdFailedToLoad," + error);
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onClicked(activity);
        }
        DebugLogger2.getInstance().log(activity, "SmaatoNativeCard:onAdClicked");
    }


    @Override
    public void onNativeAdLoaded(SomaNativeResponse somaNativeResponse) {
        // A null response is reported as a load failure, and nothing is inflated.
        if (somaNativeResponse == null) {
            if (listener != null) {
                CommonHelpers.notifyFailed("SmaatoNativeCard:onAdFailedToLoad, adbean == null", listener, activity);
            }
            DebugLogger2.getInstance().log(activity, "SmaatoNativeCard:onAdFailedToLoad, adbean == null");
            return;
        }

        View view = null;
        try {
            view = LayoutInflater.from(activity).inflate(holder.layoutId, null);
            TextView title = (TextView) view.findViewById(R.id.ad_title_textview);
            TextView desc = (TextView) view.findViewById(R.id.ad_describe_textview);
            Button action = (Button) view.findViewById(R.id.ad_action_button);
            // The button is made non-clickable so taps fall through to the whole-card click
            // listener set below.
            action.setClickable(false);
            ImageView iconView = (ImageView) view.findViewById(R.id.ad_icon_imageview);
            ImageView imageView = (ImageView) view.findViewById(R.id.ad_cover_imageview);
            title.setText(somaNativeResponse.getTitle());
            desc.setText(somaNativeResponse.getDesc());
            action.setText(somaNativeResponse.getClickActionText());
            view.setOnClickListener(new CardClickListener(holder));

            // Both URLs default to empty, so a missing icon or image info counts as absent in the
            // emptiness check below.
            String iconUrl = "";
            String coverUrl = "";
            if (somaNativeResponse.getIconInfo() != null) {
                iconUrl = somaNativeResponse.getIconInfo().getUrl();
            }
            if (somaNativeResponse.getImageInfo() != null) {
                coverUrl = somaNativeResponse.getImageInfo().getUrl();
            }

            // With neither URL, the icon view is hidden and onLoaded fires here. With either URL,
            // both image loads start, even if one URL is empty, and this method does not call
            // onLoaded itself.
            if (TextUtils.isEmpty(iconUrl) && TextUtils.isEmpty(coverUrl)) {
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onLoaded(activity, view);
                }
            } else {
                // The icon callback also receives the cover URL. The final boolean is true for the
                // icon load and false for the cover load.
                AdLogger.loadImage(activity, iconUrl, new IconLoadCallback( holder, iconView, coverUrl,listener,activity,view) ,true);
                AdLogger.loadImage(activity, coverUrl, new CoverLoadCallback( holder, imageView,listener,activity,view), false);
            }
        } catch (Throwable e) {
            if (listener != null) {
                CommonHelpers.notifyFailed("SmaatoNativeCard:onAdFailedToLoad, exception", listener, activity);
            }
            DebugLogger2.getInstance().logException(activity, e);
            // Returning here reports the failure once and adds no attach listener below.
            return;
        }

        if (view != null) {
            // An impression is reported on every attach to a window, using holder.somaNative as it
            // is at that moment, so nothing is reported while that field is null.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    SomaNative somaNative = holder.somaNative;
                    if (somaNative != null) {
                        somaNative.reportImpression();
                    }

                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            });
        } else {
            if (listener != null) {
                CommonHelpers.notifyFailed("SmaatoNativeCard:onAdFailedToLoad, getView == null", listener, activity);
            }
            DebugLogger2.getInstance().log(activity, "SmaatoNativeCard:onAdFailedToLoad, getView == null");
        }
    }




}
