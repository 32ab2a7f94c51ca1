package unnamed;

import java.util.ArrayList;

/* Stand-in for the maker's ad library: the waterfall of one ad request and its listener. */
public class AdRequestList extends ArrayList<AdRequestEntry> {
    public AdListener adListener;

    public AdRequestList(AdListener adListener) {
        this.adListener = adListener;
    }
}
