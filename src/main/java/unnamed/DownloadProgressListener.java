package unnamed;

import android.view.View;

import strong.vibrator.massage.vibration.forwomen.music.MusicDownloadDialog;

/** Shows a track download in its dialog; once done it selects and plays the track and closes the dialog. */
public final class DownloadProgressListener implements DownloadTask.Callback {
    public final MusicDownloadDialog dialog;

    public DownloadProgressListener(MusicDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgress(int percent) {
        dialog.progressBar.setProgress(percent);
        dialog.percentText.setText(percent + "%");
        dialog.messageText.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        dialog.messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        MusicDataManager.getInstance().current = dialog.music;
        MusicEventBus.getInstance().post(new MusicPlayRequest(dialog.context, dialog.music));
        dialog.dismiss();
    }
}
