package unnamed;

import java.io.File;

/** Paths of a download: OkDownload writes beside the target under a temporary name, renamed once complete. */
public abstract class BaseDownloader {
    public String getCommonPath(File file) {
        return file.getPath() + ".tmp";
    }

    public String getBackupPath(File file) {
        return file.getPath() + ".bak.tmp";
    }

    public File targetFile(File file) {
        return new File(getCommonPath(file));
    }
}
