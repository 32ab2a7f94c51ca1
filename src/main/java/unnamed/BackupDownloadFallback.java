/*
 * RxJava step that inspects a finished download and either passes the result on or starts a second
 * download from the backup URL, with the same file, url, name, priority and tag.
 */
package unnamed;

import java.io.File;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** After a failed download, tries the backup URL when there is one. */
public final class BackupDownloadFallback implements Function<DownloadResult, SingleSource<DownloadResult>> {
    public final SingleDownloader downloader;
    public final String backupUrl;
    public final File file;
    public final String url;
    public final String fileName;
    public final int priority;
    public final String tag;

    public BackupDownloadFallback(SingleDownloader downloader, String backupUrl, File file, String url, String fileName, int priority, String tag) {
        this.downloader = downloader;
        this.backupUrl = backupUrl;
        this.file = file;
        this.url = url;
        this.fileName = fileName;
        this.priority = priority;
        this.tag = tag;
    }

    @Override
    public SingleSource<DownloadResult> apply(DownloadResult result) {
        // Only a failure with a non-empty backup URL is retried, and only once. backupUrl must be
        // non-null because length() is called on it.
        if (!result.success && backupUrl.length() > 0) {
            return SingleDownloader.createDownloadSingle(downloader, backupUrl, file, url, fileName, priority, tag);
        }
        // Success, or failure with no backup, flows on unchanged.
        return Single.just(result);
    }
}
