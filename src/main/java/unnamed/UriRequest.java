/*
 * Keeps a process-wide AtomicLong counter; the constructor accepts a spec, a URI and a header map
 * but stores none of them.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class UriRequest {

    public static final AtomicLong idCounter = new AtomicLong();

    public UriRequest(RequestSpec clock, Uri uri, Map headers) {
    }

}
