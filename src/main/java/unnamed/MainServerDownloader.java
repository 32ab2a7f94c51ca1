/*
 * Single source that downloads url into file's directory through the downloader's
 * UnifiedListenerManager, which runs the task with the listener below. taskEnd reports every end
 * cause through onSuccess with a DownloadResult: success carries source "main", and failures carry
 * a canceled, busy or failed exception. connected stores the total length as tag 0 on the task, so
 * taskEnd can accept a specific block-info offset error as success when the file on disk has that
 * length. Progress percentages go to FileDownloadManager listeners for the url only while
 * progressFlag is empty.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.UnifiedListenerManager;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.io.File;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainServerDownloader implements SingleOnSubscribe<DownloadResult> {
    public final SingleDownloader downloader;
    public final String url;
    public final File file;
    public final int priority;
    public final String fileName;
    public final String eventSuffix;
    public final String progressFlag;

    public MainServerDownloader(SingleDownloader downloader, String url, File file, int priority, String fileName, String eventSuffix, String progressFlag) {
        this.downloader = downloader;
        this.url = url;
        this.file = file;
        this.priority = priority;
        this.fileName = fileName;
        this.eventSuffix = eventSuffix;
        this.progressFlag = progressFlag;
    }

    @Override
    public void subscribe(SingleEmitter<DownloadResult> callback) {
        // A file with no parent directory skips the download and ends in the NullPointerException
        // at the bottom.
        File parentFile = this.file.getParentFile();
        if (parentFile != null) {
            Uri fromFile = Uri.fromFile(parentFile);
            // The saved name comes from the downloader's targetFile for this file, so it can
            // differ from file.getName().
            String name = this.downloader.targetFile(this.file).getName();
            DownloadTask request = new DownloadTask(this.url, fromFile, this.priority, 4096, 16384, 65536, 2000, true, 3000, null, name, true, false, null, null, null);
            DownloadListener1 listener = new DownloadListener1() {
                @Override
                public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
                }

                @Override
                public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                    // Keeps the server-reported total length under tag key 0 for the length
                    // comparison in taskEnd.
                    task.addTag(0, totalLength);
                }

                @Override
                public void retry(DownloadTask task, ResumeFailedCause cause) {
                    if (cause == null) {
                        Intrinsics.checkNotNullParameter(cause, "p1");
                        throw null;
                    }
                }

                @Override
                public void taskEnd(DownloadTask task, EndCause cause, Exception e, Listener1Assist.Listener1Model model) {
                    String message;
                    Exception endError;
                    Object exc = null;
                    if (cause == null) {
                        Intrinsics.checkNotNullParameter(cause, "p1");
                        throw null;
                    }
                    // A completed download is reported at once with a success event, without
                    // looking at the stored length.
                    if (cause == EndCause.COMPLETED) {
                        DownloadResult result = new DownloadResult(true, MainServerDownloader.this.url, task, null, "main", MainServerDownloader.this.fileName);
                        AdUtils.logChunked(AppGlobals.appContext, "主服务器下载成功_" + MainServerDownloader.this.eventSuffix, MainServerDownloader.this.url);
                        callback.onSuccess(result);
                        return;
                    }
                    Object tag = task.getTag(0);
                    // A missing or non-Long tag, for example when connected never ran, leaves
                    // storedLength null and rules out the special case below.
                    Long storedLength = (Long) (!(tag instanceof Long) ? null : tag);
                    if (e != null) {
                        message = e.getMessage();
                    } else {
                        message = null;
                    }
                    // Special case: the library raised the block-info offset error, but the file
                    // already has the length stored in connected. Example: a stored length of
                    // 1048576 and a file length of 1048576 give success, while a file length of
                    // 1048000 falls through to the cause checks.
                    if (storedLength != null && message != null && StringsKt.contains(message, "The current offset on block-info isn't update correct", false)) {
                        File downloaded = task.getFile();
                        if (Intrinsics.areEqual(storedLength, downloaded != null ? Long.valueOf(downloaded.length()) : null)) {
                            Log.e("SingleDownloader", MainServerDownloader.this.url + " 主服务器下载 特殊情况失败，按成功来处理");
                            AdUtils.logChunked(AppGlobals.appContext, "主服务器下载成功_" + MainServerDownloader.this.eventSuffix, MainServerDownloader.this.url);
                            callback.onSuccess(new DownloadResult(true, MainServerDownloader.this.url, task, null, "main", MainServerDownloader.this.fileName));
                            return;
                        }
                    }
                    // A canceled download is logged as a warning and becomes
                    // DownloadCanceledException, with no event sent.
                    if (cause == EndCause.CANCELED) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(MainServerDownloader.this.url);
                        sb.append(" 主服务器下载取消, ");
                        sb.append(cause);
                        sb.append(", ");
                        if (e != null) {
                            e.printStackTrace();
                            // The log line only shows whether an exception existed: Unit's text
                            // when e was present, "null" otherwise, while the stack trace goes to
                            // stderr.
                            exc = Unit.INSTANCE;
                        }
                        sb.append(exc);
                        Log.w("SingleDownloader", sb.toString());
                        endError = new DownloadCanceledException();
                    } else if (cause == EndCause.SAME_TASK_BUSY) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(MainServerDownloader.this.url);
                        sb2.append(" 主服务器下载SAME_TASK_BUSY, ");
                        if (e != null) {
                            e.printStackTrace();
                            exc = Unit.INSTANCE;
                        }
                        sb2.append(exc);
                        Log.w("SingleDownloader", sb2.toString());
                        endError = new DownloadBusyException();
                    } else {
                        // Every other cause is logged as an error, sends a failure event suffixed
                        // with eventSuffix and becomes DownloadFailedException.
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(MainServerDownloader.this.url);
                        sb3.append(" 主服务器下载失败, ");
                        sb3.append(cause);
                        sb3.append(", ");
                        Unit unitResult = null;
                        if (e != null) {
                            e.printStackTrace();
                            unitResult = Unit.INSTANCE;
                        }
                        sb3.append(unitResult);
                        Log.e("SingleDownloader", sb3.toString());
                        AdUtils.logChunked(AppGlobals.appContext, "主服务器下载失败_" + MainServerDownloader.this.eventSuffix, MainServerDownloader.this.url);
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(MainServerDownloader.this.url);
                        sb4.append(" 主服务器下载失败_");
                        sb4.append(MainServerDownloader.this.eventSuffix);
                        sb4.append(", ");
                        sb4.append(cause);
                        sb4.append(", ");
                        if (e != null) {
                            message = e.getMessage();
                        }
                        sb4.append(message);
                        String sb5 = sb4.toString();
                        new Exception(sb5);
                        endError = new DownloadFailedException();
                    }
                    // Failure results carry the end error and no source string, and are still
                    // delivered through onSuccess.
                    DownloadResult failure = new DownloadResult(false, MainServerDownloader.this.url, task, endError, null, MainServerDownloader.this.fileName);
                    callback.onSuccess(failure);
                }

                @Override
                public void progress(DownloadTask task, long currentOffset, long totalLength) {
                    // Progress reporting runs only when progressFlag is empty, so any non-empty
                    // flag turns it off.
                    if (MainServerDownloader.this.progressFlag.length() == 0) {
                        // Example: 250 of 1000 bytes gives 25. An unknown or zero total gives 0
                        // instead of dividing by zero.
                        int percent = totalLength > 0 ? (int) ((currentOffset * 100) / totalLength) : 0;
                        FileDownloadManager fileDownloadManager = FileDownloadManager.INSTANCE;
                        String url = MainServerDownloader.this.url;
                        // Holds the manager's monitor while listeners for this url are looked up
                        // and called, so their callbacks run with the lock held.
                        synchronized (fileDownloadManager) {
                            if (url == null) {
                                Intrinsics.checkNotNullParameter(url, "url");
                                throw null;
                            }
                            FileDownloadListener[] listeners = FileDownloadManager.findListeners(url, fileDownloadManager.getDownloadListeners());
                            if (listeners != null) {
                                for (FileDownloadListener fileDownloadListener : listeners) {
                                    if (fileDownloadListener != null) {
                                        fileDownloadListener.onProgress(url, percent);
                                    }
                                }
                            }
                        }
                    }
                }
            };
            ((UnifiedListenerManager) this.downloader.unifiedListenerManager$delegate.getValue()).enqueueTaskWithUnifiedListener(request, listener);
            return;
        }
        // Reached only when the target file has no parent directory.
        Intrinsics.throwNpe();
        throw null;
    }
}
