/*
 * Checked exception with no fields or message; its type alone identifies it.
 */
package unnamed;

public final class DownloadBusyException extends Exception {
}
