/*
 * Downloads a file from a main URL with a fallback to a backup URL, using RxJava Singles and a
 * lazily created five-thread pool. download registers the listener under the URL in the shared
 * FileDownloadManager. If either source already has a pending task, it skips the work. Otherwise
 * it chains an existence check on the io scheduler, the main download, the backup fallback, a
 * result mapping on the pool, and the final consumers back on io. getInstance returns a single
 * lazily created instance for the process.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SingleDownloader extends BaseDownloader {

    /**
     * Kotlin property metadata for the delegated mExecutorService and unifiedListenerManager
     * properties, filled in by the static initializer.
     */
    public static final KProperty[] $$delegatedProperties;

    /**
     * Holds the process-wide instance, which DownloaderFactory creates on the first getValue call.
     */
    public static final Lazy instance$delegate;
    /**
     * The pool is created on first access, which happens in download only when a download actually
     * starts.
     */
    public final Lazy executorService$delegate = LazyKt.lazy(ExecutorFactory.INSTANCE);

    public static final Companion Companion;
    public final Lazy unifiedListenerManager$delegate = LazyKt.lazy(UnifiedListenerManagerFactory.INSTANCE);

    public static final class Companion {

        public static final KProperty[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            KProperty uPropertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/drojian/workout/downloader/SingleDownloader;");
            properties[0] = uPropertyReference;
            $$delegatedProperties = properties;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        KProperty[] properties = new KProperty[2];

        KProperty mutablePropertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SingleDownloader.class), "mExecutorService", "getMExecutorService()Ljava/util/concurrent/ExecutorService;");
        properties[0] = mutablePropertyReference1Impl;
        KProperty listenerManagerReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SingleDownloader.class), "unifiedListenerManager", "getUnifiedListenerManager()Lcom/liulishuo/okdownload/UnifiedListenerManager;");
        properties[1] = listenerManagerReference;
        $$delegatedProperties = properties;

        Companion = new Companion(null);
        instance$delegate = LazyKt.lazy(DownloaderFactory.INSTANCE);
    }

    public static SingleDownloader getInstance() {
        return (SingleDownloader) instance$delegate.getValue();
    }

    public SingleDownloader() {
    }

    public SingleDownloader(DefaultConstructorMarker marker) {
    }

    /**
     * Records a start event keyed by tag and backupUrl, then returns a single that downloads
     * from the backup source.
     */
    public static final Single<DownloadResult> createDownloadSingle(SingleDownloader downloader, String backupUrl, File file, String url, String fileName, int priority, String tag) {
        AdUtils.logChunked(AppGlobals.appContext, "备份服务器下载开始_" + tag, backupUrl);
        // Nothing is downloaded until the returned Single is subscribed, because Single.create
        // runs its emitter only at subscription.
        return Single.create(new MainServerDownloader(downloader, backupUrl, file, priority, url, fileName, tag));
    }


    @SuppressLint("CheckResult")
    public final void download(String url, File file, String backupUrl, FileDownloadListener listener) {
        boolean isNormalPending;
        boolean isBackupPending;
        if (listener != null) {
            FileDownloadManager fileDownloadManager = FileDownloadManager.INSTANCE;
            // Locking the manager makes the get-or-create of the URL's list and the add a single
            // step in this method. Concurrent calls for one URL therefore share one list, and
            // repeated calls with the same listener add it only once.
            synchronized (fileDownloadManager) {
                ArrayList<FileDownloadListener> listeners = fileDownloadManager.getDownloadListeners().get(url);
                if (listeners == null) {
                    listeners = new ArrayList<>();
                    fileDownloadManager.getDownloadListeners().put(url, listeners);
                }
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
        // Pending state is checked against separate common and backup paths derived from the same
        // file.
        isNormalPending = AdLogger.isDownloadPending(url, this.getCommonPath(file));
        // With an empty backup URL, the backup check is skipped and counts as not pending.
        if (backupUrl.length() > 0) {
            isBackupPending = AdLogger.isDownloadPending(backupUrl, this.getBackupPath(file));
        } else {
            isBackupPending = false;
        }
        // If the normal or the backup download is already pending or running, nothing is
        // downloaded. Only a log line is written.
        if (!isNormalPending && !isBackupPending) {
            FileExistsCheck fileExistsCheck = new FileExistsCheck(file, url);
            // fromCallable defers the existence check until subscription, and subscribeOn runs it
            // on the io scheduler.
            Single<String> checkSingle = Single.fromCallable(fileExistsCheck);
            Scheduler scheduler = Schedulers.io();
            Objects.requireNonNull(scheduler, "scheduler == null");
            Single<String> subscribedCheck = checkSingle.subscribeOn(scheduler);
            // The main stage gets empty strings for its tag arguments and zero as priority. Each
            // flatMap feeds one stage's result into the next, so the backup stage receives the
            // main stage's DownloadResult.
            DownloadResultMapper mainDownload = new DownloadResultMapper(this, url, "", backupUrl, file, 0, "");
            Single<DownloadResult> mainSingle = subscribedCheck.flatMap(mainDownload);
            BackupDownloadFallback backupFallback = new BackupDownloadFallback(this, backupUrl, file, url, "", 0, "");
            Single<DownloadResult> backupSingle = mainSingle.flatMap(backupFallback);
            // Reading the lazy here creates the five-thread pool on the first started download.
            // Later calls on this instance reuse the same pool.
            ExecutorService executorService = (ExecutorService) this.executorService$delegate.getValue();
            Scheduler executorScheduler = Schedulers.from(executorService);
            Single<DownloadResult> observedSingle = backupSingle.observeOn(executorScheduler);
            FileResultMapper resultMapper = new FileResultMapper(file);
            // FileResultMapper runs on the pool because of the observeOn just above.
            Single<DownloadResult> movedSingle = observedSingle.map(resultMapper);
            DownloadSuccessConsumer successConsumer = new DownloadSuccessConsumer();
            DownloadErrorConsumer errorConsumer = new DownloadErrorConsumer(url);
            // Subscribing starts the whole chain, and the consumers run back on io. Errors reach
            // DownloadErrorConsumer together with the main URL. The returned Disposable is not
            // kept, so the download cannot be cancelled from here.
            movedSingle.observeOn(scheduler).subscribe(successConsumer, errorConsumer);
        } else {
            // The listener registered above stays attached to this URL even though no new task
            // starts.
            Log.i("SingleDownloader", "任务已存在 @" + url + ' ');
        }
    }

}
