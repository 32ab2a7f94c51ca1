/*
 * Runnable that creates and starts the holder's AdvertisingIdClient, but only while the holder is
 * enabled and has no client yet.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.Objects;

public final class AdvertisingIdTask implements Runnable {
    public final AdvertisingIdHolder owner;

    public AdvertisingIdTask(AdvertisingIdHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void run() {
        AdvertisingIdHolder holder = this.owner;
        Objects.requireNonNull(holder);
        try {
            if (holder.advertisingIdClient == null && holder.enabled) {
                AdvertisingIdClient client = new AdvertisingIdClient(holder.context);
                client.start();
                holder.advertisingIdClient = client;
            }
        } catch (PlayServicesUnavailableException | IOException unused) {
            // If Play services are unavailable or the start fails with an IOException, the holder
            // is left without a client, so a later run tries again.
            holder.advertisingIdClient = null;
        }
    }
}
