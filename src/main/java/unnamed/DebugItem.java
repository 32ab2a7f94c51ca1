package unnamed;

/**
 * One row of the debug ads screen.
 */
public class DebugItem {
    public int type;
    public String title;
    public String value;
}
