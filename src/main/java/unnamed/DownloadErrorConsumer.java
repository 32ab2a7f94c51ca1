package unnamed;

import io.reactivex.functions.Consumer;

/** Tells the URL's listeners that its download chain failed. */
public final class DownloadErrorConsumer implements Consumer<Throwable> {
    public final String url;

    public DownloadErrorConsumer(String url) {
        this.url = url;
    }

    @Override
    public void accept(Throwable error) {
        FileDownloadManager.INSTANCE.finish(url, error);
    }
}
