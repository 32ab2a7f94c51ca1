package unnamed;

/** Listener of one download URL, registered in FileDownloadManager. */
public interface FileDownloadListener {
    void onProgress(String url, int percent);

    void onSuccess(String url);

    void onFailed(String url, Throwable error);
}
