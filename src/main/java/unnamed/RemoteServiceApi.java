/*
 * Contract for loading a parent's children as Parcels through a callback and for connecting a
 * client.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

public interface RemoteServiceApi {
    void loadChildren(String parentId, ResultCallback<List<Parcel>> callback);

    ConnectResult connectService(String clientPackageName, int clientUid, Bundle rootHints);
}
