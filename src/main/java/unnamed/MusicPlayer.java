/*
 * Plays one looping track at a time from the music cache file of the requested item. Each play
 * call first releases any earlier player. Playback begins asynchronously in onPrepared, and every
 * change of the playing flag is broadcast to MusicEventBus subscribers.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

/** The app-wide music player (android.media.MediaPlayer, looping); MusicEventBus listeners hear when playback starts or stops. */
public final class MusicPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    public static MusicPlayer instance;
    public final Context context;
    public MediaPlayer mediaPlayer;
    /**
     * This is set even for the "none" entry or a null track, in which case nothing plays.
     */
    public MusicPlayRequest currentRequest;
    public boolean playing;

    public interface Listener {
        default void onMusicListChanged(boolean isRandomPlay) {
        }

        default void onPlayStateChanged(boolean isPlaying) {
        }
    }

    public MusicPlayer(Context context) {
        this.context = context;
    }

    /** Plays the request's track; the "none" entry (no file) only stops the music. */
    public void play(MusicPlayRequest request) {
        // Stopping first keeps at most one MediaPlayer alive, and listeners hear the stop before
        // any new start.
        stop();
        currentRequest = request;
        MusicItem music = request.music;
        if (music == null || TextUtils.isEmpty(music.fileName)) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(music.getFile(context).getPath());
            // This returns at once; the file starts playing only when onPrepared fires.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Releases the half-built player if setDataSource or another step failed, for example
            // on a missing file.
            stop();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        setPlaying(false);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        setPlaying(true);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stop();
        // Returning true marks the error as handled, so MediaPlayer does not go on to report
        // completion.
        return true;
    }

    private void setPlaying(boolean value) {
        // Setting the same value again sends nothing, so a stop while already stopped notifies
        // nobody.
        if (playing != value) {
            playing = value;
            for (Listener listener : MusicEventBus.getInstance().subscribers) {
                listener.onPlayStateChanged(value);
                // the music list redraws its playing row
                listener.onMusicListChanged(false);
            }
        }
    }
}
