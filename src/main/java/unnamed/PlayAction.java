/*
 * Click action on the vibrator control page that opens MusicActivity. The intent uses the
 * fragment's host activity as its context and is started through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import strong.vibrator.massage.vibration.forwomen.music.MusicActivity;

public class PlayAction extends ClickAction {
    public final VibratorControlFragment fragment;

    public PlayAction(VibratorControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), MusicActivity.class));
    }
}
