package unnamed;

/* Stand-in for the maker's ad library: the config key of a waterfall. */
public class AdTypeSource {
    public final String key;

    public AdTypeSource(String key) {
        this.key = key;
    }
}
