package strong.vibrator.massage.vibration.forwomen.common.utils;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.Build;

import androidx.core.content.FileProvider;

/**
 * FileProvider that attaches to the device protected storage context where supported.
 */
public class ShareFileProvider extends FileProvider {
    /**
     * Return a context suitable for calling a FileProvider. If the device supports
     * {@link Context#isDeviceProtectedStorage() direct boot}, this will be a device protected
     * storage context.
     */
    public static Context getProtectedContext(Context c) {
        // Device protected storage exists only from API 24 (N). Below that, and when the context
        // is already protected, the given context is returned unchanged.
        boolean supportsDirectBoot = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        return (supportsDirectBoot && !c.isDeviceProtectedStorage()) ? c.createDeviceProtectedStorageContext() : c;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // The provider attaches with the protected context, so its file paths resolve in device
        // protected storage.
        super.attachInfo(getProtectedContext(context), info);
    }
}
