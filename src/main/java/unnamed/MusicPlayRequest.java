package unnamed;

import android.content.Context;

import java.util.Objects;

/** A request to play one track; two requests are equal when they name the same track. */
public final class MusicPlayRequest {
    public final Context context;
    public final MusicItem music;

    public MusicPlayRequest(Context context, MusicItem music) {
        this.context = context;
        this.music = music;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MusicPlayRequest && Objects.equals(music, ((MusicPlayRequest) o).music);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(music);
    }
}
