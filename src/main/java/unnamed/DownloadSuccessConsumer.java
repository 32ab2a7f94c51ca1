package unnamed;

import io.reactivex.functions.Consumer;

/** Hands a download's result to the listeners of its URL. */
public final class DownloadSuccessConsumer implements Consumer<DownloadResult> {
    @Override
    public void accept(DownloadResult result) {
        FileDownloadManager.INSTANCE.finish(result.url, result.success ? null : result.error);
    }
}
