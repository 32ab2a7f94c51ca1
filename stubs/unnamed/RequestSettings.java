package unnamed;

import android.os.Bundle;

/* Stand-in for the maker's ad library: the unit id and params of one request. */
public class RequestSettings {
    public final String id;
    public final Bundle params = new Bundle();

    public RequestSettings(String id) {
        this.id = id;
    }
}
