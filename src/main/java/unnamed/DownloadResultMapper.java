/*
 * Turns the string result of an earlier download check into the download step that should follow.
 * It chooses among an immediate success, a backup-server download, an immediate failure or a
 * main-server download. The URLs, file, priority and tag are fixed at construction and reused by
 * every branch.
 */
package unnamed;

import java.io.File;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadResultMapper implements Function<String, SingleSource<DownloadResult>> {
    public final String backupUrl;
    public final String fileName;
    public final File file;
    public final SingleDownloader downloader;
    public final int priority;
    public final String tag;
    public final String url;

    public DownloadResultMapper(SingleDownloader downloader, String url, String fileName, String backupUrl, File file, int priority, String tag) {
        this.downloader = downloader;
        this.url = url;
        this.fileName = fileName;
        this.backupUrl = backupUrl;
        this.file = file;
        this.priority = priority;
        this.tag = tag;
    }

    @Override
    public SingleSource<DownloadResult> apply(String checkResult) {
        if (checkResult != null) {
            // The integer hash comparisons only pre-filter. Each branch still confirms the exact
            // string with equals, and anything that fails both falls through to the main-server
            // path below.
            int hashCode = checkResult.hashCode();
            if (hashCode != -1040310753) {
                if (hashCode != -924143198) {
                    if (hashCode == 67402455 && checkResult.equals("Exist")) {
                        // The file already exists, so a successful result carrying the URL and
                        // file name is emitted without downloading.
                        Single passThrough = Single.just(new DownloadResult(true, this.url, null, null, null, this.fileName));
                        Intrinsics.checkNotNullExpressionValue(passThrough, "Single.just(DownloadResu…rl, fileName = fileName))");
                        return passThrough;
                    }
                } else if (checkResult.equals("download_from_backup_server")) {
                    // The backup URL takes the download position, and the primary URL and file
                    // name are still passed along.
                    return SingleDownloader.createDownloadSingle(downloader, backupUrl, file, url, fileName, priority, tag);
                }
            } else if (checkResult.equals("no_net")) {
                // With no network, a failed result holding a new DownloadError is emitted at once.
                Single passThrough2 = Single.just(new DownloadResult(false, url, null, new DownloadError(), null, fileName));
                Intrinsics.checkNotNullExpressionValue(passThrough2, "Single.just(\n           …                        )");
                return passThrough2;
            }
            // Any other non-null value is treated as the address to download from. It is logged
            // under a fixed prefix joined with the tag before the download Single is built.
            AdUtils.logChunked(AppGlobals.appContext, "\u4e3b\u670d\u52a1\u5668\u4e0b\u8f7d\u5f00\u59cb_" + tag, checkResult);
            Single mainServerSingle = Single.create(new MainServerDownloader(downloader, checkResult, file, priority, fileName, tag, backupUrl));
            Intrinsics.checkNotNullExpressionValue(mainServerSingle, "Single.create {\n        \u2026nloadListener1)\n        }");
            return mainServerSingle;

        }
        // A null result never reaches a branch. The null-parameter check throws first.
        Intrinsics.checkNotNullParameter(checkResult, "it");
        throw null;
    }
}
