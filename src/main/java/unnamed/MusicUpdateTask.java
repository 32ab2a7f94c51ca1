/*
 * Copies the activity's current music list and selected item into its list adapter, then tells the
 * adapter to redraw. The fields are read when run executes, not when the task is built, so the
 * adapter gets the values current at that moment.
 */
package unnamed;

import java.util.List;

import strong.vibrator.massage.vibration.forwomen.music.MusicActivity;

public final class MusicUpdateTask implements Runnable {
    public final MusicActivity activity;

    public MusicUpdateTask(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MusicListAdapter musicAdapter = this.activity.musicAdapter;
        List<MusicItem> musicList = this.activity.musicList;
        MusicItem selectedMusic = this.activity.selectedMusic;
        musicAdapter.musicList = musicList;
        musicAdapter.selectedMusic = selectedMusic;
        musicAdapter.notifyDataSetChanged();
    }
}
