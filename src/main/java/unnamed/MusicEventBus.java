/*
 * Singleton that keeps the bound MusicPlayService, taken from its ServiceConnection callbacks, and
 * forwards play requests to that service's player. After each post, every subscriber gets
 * onMusicListChanged(false), whether or not a service is bound, so lists redraw even when no sound
 * plays.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import strong.vibrator.massage.vibration.forwomen.music.player.MusicPlayService;

/** App-wide music bus: holds the bound MusicPlayService, hands requests to its player and tells the listeners. */
public final class MusicEventBus {
    public static MusicEventBus instance;
    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is iterating
     * over them.
     */
    public final List<MusicPlayer.Listener> subscribers = new CopyOnWriteArrayList<>();
    public Context context;
    public MusicPlayService playService;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Any other binder type leaves playService unchanged.
            if (binder instanceof MusicPlayService.MusicBinder) {
                playService = ((MusicPlayService.MusicBinder) binder).getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            playService = null;
        }
    };

    public MusicEventBus(Object marker) {
    }

    public static MusicEventBus getInstance() {
        if (instance == null) {
            instance = new MusicEventBus(null);
        }
        return instance;
    }

    public void unbind(Context ctx) {
        try {
            ctx.unbindService(serviceConnection);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        playService = null;
        context = null;
    }

    public void post(MusicPlayRequest request) {
        // Without a bound service or a player, the request is dropped rather than queued.
        if (playService != null && playService.player != null) {
            playService.player.play(request);
        }
        for (MusicPlayer.Listener listener : subscribers) {
            listener.onMusicListChanged(false);
        }
    }
}
