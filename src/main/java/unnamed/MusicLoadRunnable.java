package unnamed;

import strong.vibrator.massage.vibration.forwomen.music.MusicActivity;

/** Loads the music list and the current choice off the main thread, then refreshes the screen on the UI thread. */
public final class MusicLoadRunnable implements Runnable {
    public final MusicActivity activity;

    public MusicLoadRunnable(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MusicDataManager manager = MusicDataManager.getInstance();
        activity.musicList = manager.getMusicList(activity);
        activity.selectedMusic = manager.getSelectedMusic();
        activity.runOnUiThread(new MusicUpdateTask(activity));
    }
}
