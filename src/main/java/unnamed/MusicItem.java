/*
 * Value object for one track: a display name, a cover file name and an audio file name. An empty
 * file name marks the "none" entry, which has no URL and never counts as downloaded.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Objects;

/** One entry of the music list: a cover in assets/cover and an audio file fetched into the music cache. */
public final class MusicItem {
    public final String name;
    public final String coverFileName;
    public final String fileName;

    public MusicItem(String name, String coverFileName, String fileName) {
        this.name = name;
        this.coverFileName = coverFileName;
        this.fileName = fileName;
    }

    public String getUrl() {
        // Example: fileName "rain.mp3" gives the base URL with "rain.mp3" appended.
        return TextUtils.isEmpty(fileName) ? "" : MusicDataManager.getBaseUrl() + fileName;
    }

    public File getFile(Context context) {
        return new File(AdUtils.getVibrateMusicCacheDir(context), fileName);
    }

    public boolean isDownloaded(Context context) {
        return !TextUtils.isEmpty(fileName) && getFile(context).isFile();
    }

    @Override
    public boolean equals(Object o) {
        // The cover is ignored, so items with the same name and file name are equal. hashCode uses
        // the same two fields.
        return o instanceof MusicItem && Objects.equals(name, ((MusicItem) o).name) && Objects.equals(fileName, ((MusicItem) o).fileName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, fileName);
    }
}
