package unnamed;

import android.content.Context;

import java.util.Objects;

/** A request to play one track; two requests are equal when they name the same track. */
public final class MusicDownloadRequest {
    public final Context context;
    public final MusicItem music;

    public MusicDownloadRequest(Context context, MusicItem music) {
        this.context = context;
        this.music = music;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MusicDownloadRequest && Objects.equals(music, ((MusicDownloadRequest) o).music);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(music);
    }
}
