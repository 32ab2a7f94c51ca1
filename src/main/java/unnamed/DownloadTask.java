/*
 * Runs a progress animation alongside a real file download for one track and reports both to a
 * Callback. The animator counts 0 to 100 over remainingMs, and until the download succeeds the
 * shown value is capped at max(real percent, 90). Success needs both parts: whichever finishes
 * second, the animation end or the download's onSuccess, calls finish. Download failures and
 * handler message 1 go through pause, which stops the animator, adds the elapsed time and reports
 * onError.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;

import java.io.File;

/**
 * One track download shown by MusicDownloadDialog: the real download plus a progress animation lasting
 * remainingMs. It completes once both are done; a failure or message 1 (30 s timeout) pauses it until the
 * network comes back.
 */
public final class DownloadTask {
    public interface Callback {
        void onProgress(int percent);

        void onError(String message);

        void onSuccess();
    }

    public final Context context;
    public final MusicItem music;
    public final Callback callback;
    public String url;
    public File file;
    public boolean cancelled;
    public boolean paused;
    public boolean running;
    public long startTime;
    public long elapsedMs;
    public int remainingMs;
    public int progress;
    public ValueAnimator animator;
    /**
     * Any message on this main-looper handler pauses the task; the download listener also posts
     * its success and failure here, so they run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        pause("download timeout");
        return true;
    });
    public final FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        public void onProgress(String u, int percent) {
            if (TextUtils.equals(u, url)) {
                progress = percent;
            }
        }

        @Override
        public void onSuccess(String u) {
            handler.post(() -> {
                if (TextUtils.equals(u, url)) {
                    // Marks the download done and cancels the timeout. It finishes now only when
                    // no animation is playing; otherwise the animator's end listener finishes once
                    // the bar reaches 100.
                    running = true;
                    handler.removeMessages(1);
                    if (animator == null || !animator.isRunning()) {
                        finish();
                    }
                }
            });
        }

        @Override
        public void onFailed(String u, Throwable error) {
            handler.post(() -> {
                if (TextUtils.equals(u, url)) {
                    // String.valueOf turns a null error into the text "null" instead of failing.
                    pause(String.valueOf(error));
                }
            });
        }
    };

    public DownloadTask(Context context, MusicItem music, Callback callback) {
        this.context = context;
        this.music = music;
        this.callback = callback;
        this.url = music.getUrl();
    }

    public void initTimer() {
        // remainingMs must be set before this call, since the duration is fixed when the animator
        // is built.
        animator = ValueAnimator.ofInt(0, 100).setDuration(remainingMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            // Before success the value can't pass max(progress, 90): animated 95 with progress 40
            // shows 90, animated 50 shows 50, and with progress 97 all 97 shows.
            callback.onProgress(running ? value : Math.min(value, Math.max(progress, 90)));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // An end that comes before the download succeeded does nothing; the later
                // onSuccess then sees no running animator and finishes.
                if (running && !cancelled) {
                    finish();
                }
            }
        });
    }

    private void pause(String message) {
        // Skipped when already paused, done or cancelled, so each pause reports onError once and
        // adds its time to elapsedMs once.
        if (!cancelled && !running && !paused) {
            paused = true;
            elapsedMs += System.currentTimeMillis() - startTime;
            handler.removeMessages(1);
            if (animator != null) {
                animator.pause();
            }
            callback.onError(message);
        }
    }

    private void finish() {
        // Sets 100 first because the bar may have stopped anywhere below it, for example when the
        // download ends with no animator.
        callback.onProgress(100);
        callback.onSuccess();
    }
}
