package unnamed;

/** The "no network" failure of a download. */
public final class DownloadError extends Exception {
}
