package unnamed;

import android.annotation.SuppressLint;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Downloads a file from a normal URL, then from a backup URL if that fails. Listeners are shared
 * per URL through FileDownloadManager.
 */
public final class SingleDownloader extends BaseDownloader {

    public static final PropertyReference[] $$delegatedProperties;

    public static final Lazy2 instance$delegate;
    public final Lazy2 executorService$delegate = AppUtils.toStateFlow(ExecutorFactory.INSTANCE);

    public static final Companion Companion;
    public final Lazy2 unifiedListenerManager$delegate = AppUtils.toStateFlow(UnifiedListenerManagerFactory.INSTANCE);

    public static final class Companion {

        public static final PropertyReference[] $$delegatedProperties;

        static {
            PropertyReference[] properties = new PropertyReference[1];
            PropertyReference uPropertyReference = new PropertyReferenceImpl(ReflectionHelper.classOf(Companion.class), "instance", "getInstance()Lcom/drojian/workout/downloader/SingleDownloader;");
            properties[0] = uPropertyReference;
            $$delegatedProperties = properties;
        }

        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
        }
    }

    static {
        PropertyReference[] properties = new PropertyReference[2];

        PropertyReference mutablePropertyReference1Impl = new PropertyReferenceImpl(ReflectionHelper.classOf(SingleDownloader.class), "mExecutorService", "getMExecutorService()Ljava/util/concurrent/ExecutorService;");
        properties[0] = mutablePropertyReference1Impl;
        PropertyReference listenerManagerReference = new PropertyReferenceImpl(ReflectionHelper.classOf(SingleDownloader.class), "unifiedListenerManager", "getUnifiedListenerManager()Lcom/liulishuo/okdownload/UnifiedListenerManager;");
        properties[1] = listenerManagerReference;
        $$delegatedProperties = properties;

        Companion = new Companion(null);
        // The shared instance comes from DownloaderFactory through a lazy delegate.
        instance$delegate = AppUtils.toStateFlow(DownloaderFactory.INSTANCE);
    }

    public SingleDownloader() {
    }

    public SingleDownloader(ConstructorMarker marker) {
    }

    /**
     * Records a start event keyed by failUrl and normalUrl, then returns a single that downloads
     * from the backup source.
     */
    public static final RxSingle createDownloadSingle(SingleDownloader singleDownlo, String normalUrl, File normalFile, String commonMsg, String backedUrl, int index, String failUrl) {
        ParcelUtils.trackEvent("备份服务器下载开始_" + failUrl, normalUrl);
        RxSingle downloadSingle = RxSingle.create(new BackupDownloadOnSubscribe<>(singleDownlo, normalUrl, normalFile, index, commonMsg, backedUrl, failUrl));
        return downloadSingle;
    }


    @SuppressLint("CheckResult")
    public final void download(String normal_url, File normalFile, String commonMsg, FileDownloadListener icount) {
        boolean isNormalExists;
        boolean isBackupExists;
        // A null listener skips registration, but the download still runs.
        if (icount != null) {
            FileDownloadManager fileDownloadManager = FileDownloadManager.INSTANCE;
            // The per-URL listener lists are changed only under the manager's lock. A listener
            // already in the list is not added again.
            synchronized (fileDownloadManager) {
                ArrayList<FileDownloadListener> aCache = (ArrayList) fileDownloadManager.getDownloadListeners().get(normal_url);
                ArrayList<FileDownloadListener> aCache2 = aCache;
                if (aCache2 == null) {
                    ArrayList<FileDownloadListener> aCache3 = new ArrayList();
                    fileDownloadManager.getDownloadListeners().put(normal_url, aCache3);
                    aCache2 = aCache3;
                }
                if (!aCache2.contains(icount)) {
                    aCache2.add(icount);
                }
            }
        }
        isNormalExists = AdLogger.isFileCached(normal_url, this.getCommonPath(normalFile));
        // With an empty backup URL, the backup check is skipped and counts as not cached.
        if (commonMsg.length() > 0) {
            isBackupExists = AdLogger.isFileCached(commonMsg, this.getBackupPath(normalFile));
        } else {
            isBackupExists = false;
        }
        // If either the normal or the backup file is cached, nothing is downloaded. Only a log
        // line is written.
        if (!isNormalExists && !isBackupExists) {
            FileExistsCheck fileExistsCheck = new FileExistsCheck<>(normalFile, normal_url);
            CallableSingle checkSingle = new CallableSingle<>(fileExistsCheck);
            RxScheduler scheduler = RxSchedulers.defaultScheduler;
            Objects.requireNonNull(scheduler, "scheduler == null");
            SubscribeOnSingle subscribedCheck = new SubscribeOnSingle<>(checkSingle, scheduler);
            String backedUrl = "";
            // On failure the chain runs in order: existence check, then normal download, then
            // backup download. The backup is tried only after the normal download fails.
            NormalDownloadFallback normalFallback = new NormalDownloadFallback<>(this, normal_url, backedUrl, commonMsg, normalFile, 0, backedUrl);
            ResumeNextSingle _createNormalDownloadSingle = new ResumeNextSingle<>(subscribedCheck, normalFallback);
            BackupDownloadFallback backupFallback = new BackupDownloadFallback<>(this, commonMsg, normalFile, normal_url, backedUrl, 0, backedUrl);
            ResumeNextSingle _createBackupDownloadSingle = new ResumeNextSingle<>(_createNormalDownloadSingle, backupFallback);
            Lazy2 uLazy = this.executorService$delegate;
            PropertyReference property = $$delegatedProperties[0];
            ExecutorService executorService = (ExecutorService) uLazy.getValue();
            RxScheduler sharedScheduler = SchedulerRegistry.sharedScheduler;
            // Results are handed to the instance's lazily created pool, not the default scheduler.
            ExecutorRxScheduler executorScheduler = new ExecutorRxScheduler(executorService, false);
            ObserveOnSingle observedSingle = new ObserveOnSingle<>(_createBackupDownloadSingle, executorScheduler);
            FileResultMapper resultMapper = new FileResultMapper<>(normalFile);
            RxSingle mDownloadSingle = new MappedSingle<>(observedSingle, resultMapper);
            DownloadSuccessConsumer successConsumer = new DownloadSuccessConsumer<>("");
            DownloadErrorConsumer _mapToDownloadResult = new DownloadErrorConsumer<>(normal_url);
            ConsumerObserver single = new ConsumerObserver<>(successConsumer, _mapToDownloadResult);
            // A NullPointerException is rethrown as is. Any other non-fatal throwable is wrapped
            // in a NullPointerException with the original as its cause.
            try {
                mDownloadSingle.subscribeActual(new ObserveOnSingle.ObserveOnObserver<>(single, scheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                AppUtils.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } else {
            ParcelUtils.logInfo("任务已存在 @" + normal_url + ' ');
        }
    }

}
