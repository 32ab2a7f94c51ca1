package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The download listeners per URL; every change is made under this object's lock. */
public final class FileDownloadManager {
    public static final FileDownloadManager INSTANCE = new FileDownloadManager();
    private final HashMap<String, ArrayList<FileDownloadListener>> downloadListeners = new HashMap<>();

    public HashMap<String, ArrayList<FileDownloadListener>> getDownloadListeners() {
        return downloadListeners;
    }

    public static FileDownloadListener[] findListeners(String url, Map<String, ArrayList<FileDownloadListener>> map) {
        ArrayList<FileDownloadListener> list = map.get(url);
        return list == null ? null : list.toArray(new FileDownloadListener[0]);
    }

    /** Tells the URL's listeners the end of its download (error null = success) and drops them. */
    public void finish(String url, Throwable error) {
        FileDownloadListener[] listeners;
        synchronized (this) {
            listeners = findListeners(url, downloadListeners);
            downloadListeners.remove(url);
        }
        if (listeners != null) {
            for (FileDownloadListener listener : listeners) {
                if (error == null) {
                    listener.onSuccess(url);
                } else {
                    listener.onFailed(url, error);
                }
            }
        }
    }
}
