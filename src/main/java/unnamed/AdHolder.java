package unnamed;

/**
 * Native ad of the control page.
 */
public class AdHolder extends NativeCardAdLoader {
    public static AdHolder instance;

    public AdHolder() {
    }

    public AdHolder(Object marker) {
    }
}
