/*
 * A bottom-sheet dialog for downloading one MusicItem, holding the views and the DownloadTask that
 * track its progress. show opens the sheet fully expanded. dismiss releases the ad manager and
 * unregisters networkReceiver before closing. The inner receiver resumes a paused task when
 * connectivity returns, restarting its timer, its download and its animation.
 */
package strong.vibrator.massage.vibration.forwomen.music;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import strong.vibrator.massage.vibration.forwomen.R;

import unnamed.AdLogger;
import unnamed.AdManager;
import unnamed.DownloadTask;
import unnamed.MusicItem;
import unnamed.SingleDownloader;

public final class MusicDownloadDialog extends BottomSheetDialog {

    public final MusicItem music;
    public AppCompatTextView titleText;
    public AppCompatTextView messageText;
    public AppCompatTextView percentText;
    public ProgressBar progressBar;
    public LinearLayout statusLayout;
    public View contentView;
    public DownloadTask downloadTask;
    public final Context context;
    public NetworkChangeReceiver networkReceiver;

    @Override
    public void dismiss() {
        try {
            AdManager.getInstance().release();

            // Unregisters through the same context the dialog was built with, so the receiver must
            // have been registered on that context.
            this.context.unregisterReceiver(this.networkReceiver);

            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public MusicDownloadDialog(Context context, MusicItem music) {
        super(context, R.style.m_BottomSheetDialog);
        this.music = music;
        this.context = context;
    }

    @Override
    public void show() {
        // super.show comes first so that the sheet container exists when it is looked up below.
        super.show();
        try {
            FrameLayout bottomSheet = (FrameLayout) findViewById
                    (R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior =
                        BottomSheetBehavior.from(bottomSheet);
                // Expanding opens the sheet at full height rather than at a partial height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (context != null && intent != null) {
                // Only connectivity-change broadcasts are handled, and only when a network is
                // available again.
                if (Intrinsics.areEqual("android.net.conn.CONNECTIVITY_CHANGE", intent.getAction())) {
                    if (AdLogger.isNetworkAvailable(context)) {
                        // 网络优化:开启网络时继续下载
                        DownloadTask task = downloadTask;
                        // A task that is null or not paused is left alone, so repeated broadcasts
                        // don't start a second download.
                        if (task != null && task.paused) {
                            task.paused = false;
                            task.startTime = System.currentTimeMillis();
                            // The remaining time is 7000 ms minus the time already spent. With
                            // elapsedMs at 2500 it becomes 4500.
                            task.remainingMs = (int) (7000L - task.elapsedMs);
                            // Schedules message 1 on the task's handler 30 seconds from now.
                            task.handler.sendEmptyMessageDelayed(1, 30000L);
                            SingleDownloader.getInstance().download(
                                    task.music.getUrl(), task.file, "", task.downloadListener);

                            // 网络优化:开启网络时继续动画
                            ValueAnimator animator = task.animator;
                            if (animator != null) {
                                // resume continues a paused animator from where it stopped. On one
                                // that isn't paused it has no effect.
                                animator.resume();
                            }
                        }
                    }
                }
            }
        }
    }
}
