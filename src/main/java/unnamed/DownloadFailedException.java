/*
 * FileResultMapper puts this into a failed result when the rename fails.
 */
package unnamed;

public final class DownloadFailedException extends Exception {
}
