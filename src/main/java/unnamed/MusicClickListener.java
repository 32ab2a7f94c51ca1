package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.music.MusicActivity;

/** Back and confirm on the music screen: both log the choice and close the screen. */
public final class MusicClickListener implements View.OnClickListener {
    public final MusicActivity activity;

    public MusicClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishWithSelection();
    }
}
