package unnamed;

import com.liulishuo.okdownload.DownloadTask;

/** The end of one download: failures travel as results too, with their error. */
public final class DownloadResult {
    public final boolean success;
    public final String url;
    public final DownloadTask task;
    public final Throwable error;
    public final String source;
    public final String fileName;

    public DownloadResult(boolean success, String url, DownloadTask task, Throwable error, String source, String fileName) {
        this.success = success;
        this.url = url;
        this.task = task;
        this.error = error;
        this.source = source;
        this.fileName = fileName;
    }
}
