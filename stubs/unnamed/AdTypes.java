package unnamed;

/* Stand-in for the maker's ad library: the ad classes a request entry names. */
public class AdTypes {
    public static final String NATIVE = "unnamed.AdController";
    public static final String VIDEO = "unnamed.AdController$Video";
}
