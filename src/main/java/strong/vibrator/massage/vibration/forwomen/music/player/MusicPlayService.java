package strong.vibrator.massage.vibration.forwomen.music.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import unnamed.AppGlobals;
import unnamed.MusicPlayer;

/**
 * Bound service whose binder hands back the service. It holds the shared MusicPlayer, which is
 * created with the application context if it doesn't exist yet.
 */
public final class MusicPlayService extends Service {

    public final Binder binder = new MusicBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (MusicPlayer.instance == null) {
            Context appContext = AppGlobals.appContext;
            MusicPlayer.instance = new MusicPlayer(appContext);
        }
        this.player = MusicPlayer.instance;
    }

    public MusicPlayer player;

    public final class MusicBinder extends Binder {
        public MusicPlayService getService() {
            return MusicPlayService.this;
        }
    }
}
