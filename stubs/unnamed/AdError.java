package unnamed;

/* Stand-in for the maker's ad library: a load error. */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
