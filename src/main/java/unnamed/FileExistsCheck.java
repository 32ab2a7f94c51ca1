package unnamed;

import java.io.File;
import java.util.concurrent.Callable;

/** First step of a download: "Exist" when the file is there, "no_net" without network, else the URL to fetch. */
public final class FileExistsCheck implements Callable<String> {
    public final File file;
    public final String url;

    public FileExistsCheck(File file, String url) {
        this.file = file;
        this.url = url;
    }

    @Override
    public String call() {
        if (file.exists()) {
            return "Exist";
        }
        return AdLogger.isNetworkAvailable(AppGlobals.appContext) ? url : "no_net";
    }
}
