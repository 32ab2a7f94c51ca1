/*
 * Mapping step in the download chain that renames the written file onto the target; a failed
 * rename becomes a failure carrying DownloadFailedException, with the other fields kept.
 */
package unnamed;

import java.io.File;

import io.reactivex.functions.Function;

/** Moves a completed download from its temporary name to the target file. */
public final class FileResultMapper implements Function<DownloadResult, DownloadResult> {
    public final File file;

    public FileResultMapper(File file) {
        this.file = file;
    }

    @Override
    public DownloadResult apply(DownloadResult result) {
        // Failed results and those without a task pass through unchanged, as does a file already
        // written at the target.
        File written = result.success && result.task != null ? result.task.getFile() : null;
        if (written != null && !written.equals(file) && !written.renameTo(file)) {
            return new DownloadResult(false, result.url, result.task, new DownloadFailedException(), result.source, result.fileName);
        }
        return result;
    }
}
