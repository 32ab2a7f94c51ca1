package unnamed;

import android.content.Context;

import strong.vibrator.massage.vibration.forwomen.R;

/**
 * Native ad of the lock and settings screens; AdHolder and the other card loaders share its
 * waterfall.
 */
public class NativeCardAdLoader extends CachedAdLoader {
    public static NativeCardAdLoader instance;

    public NativeCardAdLoader() {
    }

    public NativeCardAdLoader(Object marker) {
    }

    @Override
    public AdRequestList buildRequest(Context context, AdRequestList adRequestList) {
        return AdConfigs.buildAdNetworks(context, R.layout.ad_native_card, adRequestList);
    }
}
