/*
 * Click handler for a MusicDownloadDialog that stops the dialog's download task, detaches the
 * task's listener from FileDownloadManager and then closes the dialog. When the task still reports
 * running, it also makes the dialog's music current in MusicDataManager and posts a
 * MusicPlayRequest on the shared MusicEventBus.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import strong.vibrator.massage.vibration.forwomen.music.MusicDownloadDialog;

public final class CancelDownloadClickListener implements View.OnClickListener {

	public final MusicDownloadDialog dialog;

	/**
	 * The order matters: the task is cancelled and unhooked first, playback is requested only if
	 * its running flag is still set, and the dialog is dismissed in every case, even without a
	 * task.
	 */
	@Override
	public final void onClick(View view) {

		DownloadTask task = dialog.downloadTask;
		if (task != null) {
			task.cancelled = true;
			task.url = null;
			ValueAnimator animator = task.animator;
			if (animator != null) {
				animator.cancel();
			}
			FileDownloadManager manager = FileDownloadManager.INSTANCE;
			FileDownloadListener listener = task.downloadListener;
			// The manager's own monitor guards its listener map; a null listener throws here
			// rather than being skipped.
			synchronized(manager) {
				if (listener != null) {
					// 从所有下载地址中移除该监听，并清理不再有监听的地址
					ArrayList emptyKeys = new ArrayList();
					// Keys left empty are gathered and removed only after this loop, so the map is
					// not changed while its entry set is iterated; e.g. a URL whose list held only
					// this listener ends up removed.
					Iterator entryIterator = manager.getDownloadListeners().entrySet().iterator();

					while(entryIterator.hasNext()) {
						Map.Entry entry = (Map.Entry)entryIterator.next();
						((ArrayList)entry.getValue()).remove(listener);
						if (((ArrayList)entry.getValue()).isEmpty()) {
							emptyKeys.add(entry.getKey());
						}
					}

					Iterator keyIterator = emptyKeys.iterator();

					while(keyIterator.hasNext()) {
						Object key = keyIterator.next();
						FileDownloadManager.INSTANCE.getDownloadListeners().remove(key);
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("fileDownloadListener");
				}
			}

			Handler handler = task.handler;
			// Drops queued messages whose what is 1, so none of them is delivered after the
			// cancel.
			handler.removeMessages(1);
		}

		DownloadTask currentTask = dialog.downloadTask;
		if (currentTask != null) {
			if (currentTask.running) {
				MusicDataManager dataManager = MusicDataManager.getInstance();
				Intrinsics.checkNotNullExpressionValue(dataManager, "MusicDataManager.getInstance()");
				MusicItem music = dialog.music;
				if (music == null) {
					dataManager.current = dataManager.defaultItem();
				} else {
					dataManager.current = music;
				}

				MusicPlayRequest request = new MusicPlayRequest(dialog.context, dialog.music);
				// The bus singleton is created on first use before posting.
				if (MusicEventBus.instance == null) {
					MusicEventBus.instance = new MusicEventBus(null);
				}

				MusicEventBus eventBus;
				if ((eventBus = MusicEventBus.instance) != null) {
					eventBus.post(request);
				} else {
					Intrinsics.throwNpe();
				}
			}
		}

		dialog.dismiss();
	}

	public CancelDownloadClickListener(MusicDownloadDialog dialog) {
		this.dialog = dialog;
	}
}
