/*
 * Writes test-ad settings into an ad request Bundle: the inspector extras string when present,
 * plus test mode and linked device flags as integer keys.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzelc;

/**
 * A {@link zzelc} implementation that provides information of test ads to the ad request
 * bundle.
 */
public final class AdTestBundleWriter implements zzelc {
    public final String inspectorExtras;
    public final boolean testMode;
    public final boolean linkedDevice;

    @Override
    public final void zzd(Object bundle) {
        Bundle extras = (Bundle) bundle;
        // inspectorExtras must be non-null because isEmpty is called on it, and an empty string
        // leaves the key out entirely.
        if (!this.inspectorExtras.isEmpty()) {
            extras.putString("inspector_extras", this.inspectorExtras);
        }
        // Booleans are stored as 1 or 0 ints, and both keys are written on every call.
        extras.putInt("test_mode", this.testMode ? 1 : 0);
        extras.putInt("linked_device", this.linkedDevice ? 1 : 0);
    }

    public AdTestBundleWriter(String inspectorExtras, boolean testMode, boolean linkedDevice) {
        this.inspectorExtras = inspectorExtras;
        this.testMode = testMode;
        this.linkedDevice = linkedDevice;
    }
}
