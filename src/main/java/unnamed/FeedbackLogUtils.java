/*
 * Helpers for feedback attachments: checking the summed byte sizes of content Uris against a
 * limit, building a crash log path under the cache directory of ShareFileProvider's protected
 * context, and writing a text log into a directory. Sizes come from InputStream.available(), the
 * bytes readable without blocking, and any failure to open or read counts as 0. Arguments that are
 * checked for null fail through Kotlin's Intrinsics.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import strong.vibrator.massage.vibration.forwomen.common.utils.ShareFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public final class FeedbackLogUtils {
    /**
     * Adds the current size of every listed Uri to the size of newUri and returns true only if the
     * total is strictly below the limit. Example: three 100-byte files plus a 50-byte one
     * against a limit of 350 gives 350, which is not below 350, so false.
     */
    public static final boolean isWithinSizeLimit(Context context, ArrayList<Uri> list, Uri uri, int limit) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "list");
            throw null;
        }
        if (uri == null) {
            Intrinsics.checkNotNullParameter(uri, "newUri");
            throw null;
        }
        int total = 0;
        for (Uri item : list) {
            int available;
            // A null stream from the resolver and any thrown error both count as 0 bytes, so an
            // unreadable Uri never fails the whole check.
            try (InputStream openInputStream = context.getContentResolver().openInputStream(item)) {
                available = openInputStream != null ? openInputStream.available() : 0;
            } catch (Throwable th) {
                th.printStackTrace();
                available = 0;
            }
            total += available;
        }
        return getStreamSize(context, uri) + total < limit;
    }

    /**
     * Opens the Uri through the content resolver and returns its available() count. It returns 0
     * when the resolver gives null or anything throws. Try-with-resources closes the stream on
     * every path.
     */
    public static final int getStreamSize(Context context, Uri uri) {
        try (InputStream openInputStream = context.getContentResolver().openInputStream(uri)) {
            if (openInputStream != null) {
                return openInputStream.available();
            }
            return 0;
        } catch (Throwable th) {
            th.printStackTrace();
            return 0;
        }
    }

    public static final String getCrashLogPath(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        Context dpContext = ShareFileProvider.getProtectedContext(context);
        Intrinsics.checkExpressionValueIsNotNull(dpContext, "ShareFileProvider.getProtectedContext(context)");
        File cacheDir = dpContext.getCacheDir();
        Intrinsics.checkExpressionValueIsNotNull(cacheDir, "ShareFileProvider.getProtectedContext(context).cacheDir");
        // The directory is cacheDir/feedback_zip. When it is missing, mkdirs runs, and runs again
        // if the first call left no directory.
        File file = new File(cacheDir.getAbsolutePath() + "/feedback_zip");
        if (!file.exists()) {
            file.mkdirs();
            if (!file.isDirectory()) {
                file.mkdirs();
            }
        }
        // Only the path is built here, and nothing named crash_log is created. Example: cache dir
        // /x/cache gives /x/cache/feedback_zip/crash_log.
        return file.getAbsolutePath() + "/crash_log";
    }

    /**
     * Writes content as UTF-8 to a file named fbT inside logDir, creating logDir and its parents
     * when missing.
     */
    public static final void writeLogFile(String content, String logDir) {
        try {
            FileOutputStream fileOutputStream = null;
            if (content == null) {
                Intrinsics.checkNotNullParameter(content, "content");
                throw null;
            }
            if (logDir == null) {
                Intrinsics.checkNotNullParameter(logDir, "logFilePlusPath");
                throw null;
            }
            try {
                File dir = new File(logDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File logFile = new File(dir.getAbsolutePath() + File.separator + "fbT");
                // Deleting first means the append-mode stream below starts on an empty file, so
                // each call leaves only the latest content.
                if (logFile.exists()) {
                    logFile.delete();
                }
                logFile.createNewFile();
                if (logFile.exists()) {
                    fileOutputStream = new FileOutputStream(logFile, true);
                    byte[] bytes = content.getBytes(Charsets.UTF_8);
                    Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
                    fileOutputStream.write(bytes);
                    fileOutputStream.flush();
                }
            } catch (Exception e) {
                // Exceptions and Errors while writing are printed and swallowed, so the caller
                // sees no failure from a write.
                e.printStackTrace();
            } catch (Error e2) {
                e2.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        } catch (Throwable th) {
            // The null-argument checks and a failing close in the finally block land here and are
            // rethrown unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
