package unnamed;

import android.net.Uri;

import java.io.File;

public final class MainServerDownloader<T> implements DownloadSource<T> {
    public final SingleDownloader downloader;
    public final String url;
    public final File file;
    public final int priority;
    public final String extraInfo;
    public final String eventSuffix;
    public final String progressFlag;

    public MainServerDownloader(SingleDownloader singleDownloader, String str, File file, int i, String str2, String str3, String str4) {
        this.downloader = singleDownloader;
        this.url = str;
        this.file = file;
        this.priority = i;
        this.extraInfo = str2;
        this.eventSuffix = str3;
        this.progressFlag = str4;
    }

    /**
     * Queues one request that saves the file's name, as given by targetFile, into this.file's
     * parent folder. The callback receives exactly one DownloadResult once the task ends.
     */
    @Override
    public void download(GenericMarker<DownloadResult> callback) {
        String str = this.url;
        File parentFile = this.file.getParentFile();
        if (parentFile != null) {
            Uri fromFile = Uri.fromFile(parentFile);
            String name = this.downloader.targetFile(this.file).getName();
            int i = this.priority;
            DownloadRequest request = new DownloadRequest(str, fromFile, i, 4096, 16384, 65536, 2000, true, 3000, null, name, true, false, null, null, null);
            DownloadListenerAdapter listener = new DownloadListenerAdapter() {
                @Override
                public void taskStart(DownloadRequest ms, ListenerModelHandler.ListenerModel b) {
                }

                // Keeps the last argument under tag 0 so that taskEnd can compare it with the
                // file's length.
                @Override
                public void connected(DownloadRequest request, int i, long l, long l2) {
                    request.putTag(0, l2);
                }

                @Override
                public void retry(DownloadRequest ms, RetryCause ht) {
                    if (ht == null) {
                        Intrinsics.throwParameterIsNullException("p1");
                        throw null;
                    }
                }

                @Override
                public void taskEnd(DownloadRequest request1, TaskEndCause gt, Exception e, ListenerModelHandler.ListenerModel b) {
                    String message;
                    Exception endError;
                    Object exc = null;
                    if (gt == null) {
                        Intrinsics.throwParameterIsNullException("p1");
                        throw null;
                    }
                    if (gt == TaskEndCause.COMPLETED) {
                        DownloadResult axVar = new DownloadResult(true, MainServerDownloader.this.url, request1, null, "main", MainServerDownloader.this.extraInfo, 8);
                        AppHelper.logEvent("主服务器下载成功_" + MainServerDownloader.this.eventSuffix, MainServerDownloader.this.url);
                        ((ObservableCreator.Emitter) callback).emit(axVar);
                        return;
                    }
                    // Treated as a success: the block-info offset error when the length stored by
                    // connected equals the downloaded file's length. Without a stored length or an
                    // exception message, this branch is skipped.
                    Object tag = request1.tagMap == null ? null : request1.tagMap.get(0);
                    Long valueOf = (Long) (!(tag instanceof Long) ? null : tag);
                    if (e != null) {
                        message = e.getMessage();
                    } else {
                        message = null;
                    }
                    if (valueOf != null && message != null && StringUtils.contains(message, "The current offset on block-info isn't update correct", false, 2)) {
                        File i = request1.getFile();
                        if (Intrinsics.areEqual(valueOf, i != null ? Long.valueOf(i.length()) : null)) {
                            AppHelper.logError(MainServerDownloader.this.url + " 主服务器下载 特殊情况失败，按成功来处理", null, 2);
                            AppHelper.logEvent("主服务器下载成功_" + MainServerDownloader.this.eventSuffix, MainServerDownloader.this.url);
                            ((ObservableCreator.Emitter) callback).emit(new DownloadResult(true, MainServerDownloader.this.url, request1, null, "main", MainServerDownloader.this.extraInfo, 8));
                            return;
                        }
                    }
                    // Cancelled and busy tasks log only a warning and send no failure event. The
                    // log line holds UnitResult when an exception exists, not its message.
                    if (gt == TaskEndCause.CANCELED) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(MainServerDownloader.this.url);
                        sb.append(" 主服务器下载取消, ");
                        sb.append(gt);
                        sb.append(", ");
                        if (e != null) {
                            e.printStackTrace();
                            exc = UnitResult.INSTANCE;
                        }
                        sb.append(exc);
                        AppHelper.logWarning(sb.toString());
                        endError = new DownloadCanceledException();
                    } else if (gt == TaskEndCause.SAME_TASK_BUSY) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(MainServerDownloader.this.url);
                        sb2.append(" 主服务器下载SAME_TASK_BUSY, ");
                        if (e != null) {
                            e.printStackTrace();
                            exc = UnitResult.INSTANCE;
                        }
                        sb2.append(exc);
                        AppHelper.logWarning(sb2.toString());
                        endError = new DownloadBusyException();
                    } else {
                        // Any other cause logs an error plus a failure event tagged with
                        // eventSuffix, then reports DownloadFailedException.
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(MainServerDownloader.this.url);
                        sb3.append(" 主服务器下载失败, ");
                        sb3.append(gt);
                        sb3.append(", ");
                        UnitResult unitResult = null;
                        if (e != null) {
                            e.printStackTrace();
                            unitResult = UnitResult.INSTANCE;
                        }
                        sb3.append(unitResult);
                        AppHelper.logError(sb3.toString(), null, 2);
                        AppHelper.logEvent("主服务器下载失败_" + MainServerDownloader.this.eventSuffix, MainServerDownloader.this.url);
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(MainServerDownloader.this.url);
                        sb4.append(" 主服务器下载失败_");
                        sb4.append(MainServerDownloader.this.eventSuffix);
                        sb4.append(", ");
                        sb4.append(gt);
                        sb4.append(", ");
                        if (e != null) {
                            message = e.getMessage();
                        }
                        sb4.append(message);
                        String sb5 = sb4.toString();
                        new Exception(sb5);
                        endError = new DownloadFailedException();
                    }
                    // Every failure branch ends here, emitting an unsuccessful result that carries
                    // the chosen exception.
                    DownloadResult axVar2 = new DownloadResult(false, MainServerDownloader.this.url, request1, endError, null, MainServerDownloader.this.extraInfo, 16);
                    ((ObservableCreator.Emitter) callback).emit(axVar2);
                }

                // Progress reaches listeners only when progressFlag is empty. The percent guards
                // against a zero total, and the long product avoids overflow: 512 of 2048 bytes
                // gives 25.
                @Override
                public void progress(DownloadRequest ms, long l, long l2) {
                    if ((MainServerDownloader.this.progressFlag.length() == 0 ? 1 : 0) != 0) {
                        int percent = l2 > 0 ? (int) ((l * 100) / l2) : 0;
                        FileDownloadManager fileDownloadManager = FileDownloadManager.INSTANCE;
                        String str2 = MainServerDownloader.this.url;
                        // Listeners for this url are looked up and notified while holding the
                        // manager's lock.
                        synchronized (fileDownloadManager) {
                            if (str2 == null) {
                                Intrinsics.throwParameterIsNullException("url");
                                throw null;
                            }
                            FileDownloadListener[] listeners = AppHelper.findListeners(str2, fileDownloadManager.getListeners());
                            if (listeners != null) {
                                for (FileDownloadListener fileDownloadListener : listeners) {
                                    if (fileDownloadListener != null) {
                                        fileDownloadListener.onProgress(str2, percent);
                                    }
                                }
                            }
                        }
                    }
                }
            };
            ((DownloadQueue) this.downloader.downloadQueue.getValue()).enqueue(request, listener);
            return;
        }
        // A file with no parent folder cannot be queued, so this throws NullPointerException
        // instead.
        Intrinsics.throwNpe();
        throw null;
    }
}
