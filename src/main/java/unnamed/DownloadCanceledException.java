/*
 * Checked exception with no fields or message; callers tell it apart by type.
 */
package unnamed;

public final class DownloadCanceledException extends Exception {
}
