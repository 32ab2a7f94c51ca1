package unnamed;

/** The screen hosting the home pages (MainActivity). */
public interface PageContract {
}
