/*
 * Drives the music picker end to end. Every test starts the app through the launcher alias, taps
 * the control page's play button to open MusicActivity, and then checks the list rows, the current
 * selection, the player and the home button's animation. A track counts as downloaded when a WAV
 * file is written into the app's vibrate_music_cache folder. It counts as downloadable when the
 * file is written into the temp folder that a MusicFileServer serves. The main looper is paused,
 * so every wait goes through idle() or until(); until() also sleeps so the server and download
 * threads can make progress.
 */
package strong.vibrator.massage.vibration.forwomen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.liulishuo.okdownload.OkDownloadProvider;

import musicserver.MusicFileServer;
import strong.vibrator.massage.vibration.forwomen.home.main.MainActivity;
import strong.vibrator.massage.vibration.forwomen.music.MusicActivity;
import strong.vibrator.massage.vibration.forwomen.music.MusicDownloadDialog;
import strong.vibrator.massage.vibration.forwomen.music.player.MusicPlayService;
import unnamed.FileDownloadManager;
import unnamed.MusicDataManager;
import unnamed.MusicEventBus;
import unnamed.MusicListAdapter;
import unnamed.MusicPlayer;
import unnamed.VibratorControlFragment;

/** The music jobs (list, playback, download from the local file server), each run from the launcher. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MusicTest {
    /**
     * Local file server rooted at served; setUp creates it for each test and tearDown stops it.
     */
    private MusicFileServer server;
    /**
     * Temp folder that the server reads from; a test writes rain.mp3, heartbeat.mp3 or night.mp3
     * here when a download should succeed.
     */
    private File served;
    /**
     * Home screen, built on the first openMusic call of a test and reused by later calls, so every
     * reopen goes through the same control page.
     */
    private MainActivity home;
    /**
     * Control page fragment found once in home; its play button opens the music list, and its
     * image and background show whether music is playing.
     */
    private VibratorControlFragment control;

    @Before
    public void setUp() throws IOException {
        // A fresh temp folder per test, so files served in one test are never seen by another.
        served = Files.createTempDirectory("music").toFile();
        server = new MusicFileServer(served, 0);
        // Port 0 was passed above and the real port is read back with getPort(), so the URL names
        // whatever port the server actually got.
        System.setProperty("music.base.url", "http://127.0.0.1:" + server.getPort() + "/");
        // Static singletons live as long as the JVM and would carry the previous test's selection,
        // list and player; nulling them lets each test rebuild them from scratch.
        MusicDataManager.instance = null;
        MusicDataManager.musicList = null;
        MusicEventBus.instance = null;
        MusicPlayer.instance = null;
        // Listeners left behind by an earlier test's download dialogs would otherwise also receive
        // this test's download events.
        FileDownloadManager.INSTANCE.getDownloadListeners().clear();
        // Robolectric's player decodes nothing: each file plays as a minute of audio, ready after 50 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 50));
        // Android installs the manifest's provider and creates the bound service; Robolectric does neither
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
        MusicPlayService service = Robolectric.buildService(MusicPlayService.class).create().get();
        // Any bindService call for MusicPlayService now receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("music.base.url");
        // Only plain files are ever written directly into served, so deleting the listed files
        // empties it and lets the folder itself be deleted.
        for (File file : served.listFiles()) {
            file.delete();
        }
        served.delete();
    }

    /**
     * Opens the music list the way a user does, from the home control page's play button. The
     * first call in a test boots the app from the main alias and finds the VibratorControlFragment
     * among the home fragments. Later calls reuse that home, so reopening after a finish checks
     * what was kept. It returns only after the adapter holds six rows: the title row at 0, None at
     * 1 and tracks at 2 to 5.
     */
    private MusicActivity openMusic() {
        if (home == null) {
            // Gives the files directory 100000 blocks, with 50000 free and 50000 available, so
            // storage queries during start-up see free space.
            ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100000, 50000, 50000);
            home = SettingsTest.home("strong.vibrator.massage.vibration.forwomen.splash.main");
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof VibratorControlFragment) {
                    control = (VibratorControlFragment) fragment;
                }
            }
        }
        control.playButton.performClick();
        // The play button must start MusicActivity; the activity is built from that very intent,
        // so its extras reach it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), next.getComponent().getClassName());
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, next).setup().get();
        // The list fills asynchronously, so the looper keeps running until all six rows exist.
        until(() -> music.musicAdapter.getItemCount() == 6);
        idle(50);
        return music;
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due; nothing
     * posted to the main thread runs without this.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper in small steps while other threads work, for at most 10 s of real time. */
    private static void until(BooleanSupplier done) {
        // Each round sleeps 10 ms of real time for worker threads and then runs 10 ms of
        // main-looper tasks. So 1000 rounds give about 10 s of each before the final assertion
        // fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            idle(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns null when the row at position is not bound, so a row that may be off screen has to
     * be scrolled to first.
     */
    private static MusicListAdapter.MusicViewHolder row(MusicActivity music, int position) {
        return (MusicListAdapter.MusicViewHolder) music.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Scrolls the row into view, allows 600 ms for layout, clicks the whole item view, and then
     * runs 100 ms of work the click posted.
     */
    private static void tap(MusicActivity music, int position) {
        music.recyclerView.scrollToPosition(position);
        idle(600);
        row(music, position).itemView.performClick();
        idle(100);
    }

    /** A small valid WAV file (8 kHz, 8-bit mono) of the given number of samples. */
    private static byte[] wav(int samples) {
        // The file is a 44-byte header followed by one byte per sample, so wav(800) is 844 bytes
        // long.
        byte[] b = new byte[44 + samples];
        // The four question marks are placeholders; the size loop below overwrites them.
        String header = "RIFF????WAVEfmt ";
        for (int i = 0; i < 16; i++) {
            b[i] = (byte) header.charAt(i);
        }
        int[] fmt = {16, 0, 0, 0, 1, 0, 1, 0, 0x40, 0x1f, 0, 0, 0x40, 0x1f, 0, 0, 1, 0, 8, 0};
        for (int i = 0; i < fmt.length; i++) {
            b[16 + i] = (byte) fmt[i];
        }
        b[36] = 'd'; b[37] = 'a'; b[38] = 't'; b[39] = 'a';
        // Writes both sizes little-endian: bytes 40 to 43 hold the data length and bytes 4 to 7
        // hold the data length plus 36. For 800 samples, 800 is 0x320, stored as 20 03 00 00, and
        // 836 is 0x344, stored as 44 03 00 00.
        for (int i = 0; i < 4; i++) {
            b[40 + i] = (byte) (samples >> (8 * i));
            b[4 + i] = (byte) ((samples + 36) >> (8 * i));
        }
        for (int i = 0; i < samples; i++) {
            // A sine around 128 with amplitude 100 keeps each sample between 28 and 228, inside
            // one unsigned byte.
            b[44 + i] = (byte) (128 + 100 * Math.sin(i / 5.0));
        }
        return b;
    }

    private static void write(File file, byte[] data) throws IOException {
        // Creates the parent folder first, so a write into vibrate_music_cache works even before
        // the app has made that folder.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    /**
     * Location of a downloaded track inside the app's files directory; tests fill it in advance to
     * mark a track as downloaded, and read it back after a download.
     */
    private static File cached(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "vibrate_music_cache/" + name);
    }

    private static boolean logged(String text) {
        // Needs an exact match on a message logged under the Analytics tag, so a prefix or an
        // extra suffix does not count.
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals(text));
    }

    @Test
    public void musicButtonOpensListWithStickyTitleAndLogsChoice() throws IOException {
        // Rain starts out downloaded while Ocean does not, which the status icons below tell
        // apart.
        write(cached("rain.mp3"), wav(800));
        MusicActivity music = openMusic();
        assertTrue(logged("music_page_show: "));
        RecyclerView list = music.recyclerView;
        assertEquals("Background music", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_group)).getText().toString());
        // With nothing chosen yet, None is the selected row and shows its status icon.
        assertEquals("None", row(music, 1).getTitleText().getText().toString());
        assertTrue(row(music, 1).getSelectedIndicator().isSelected());
        assertEquals(View.VISIBLE, row(music, 1).getStatusIcon().getVisibility());
        assertEquals("Rain", row(music, 2).getTitleText().getText().toString());
        // The cover image loads asynchronously, so it is awaited rather than checked once.
        until(() -> row(music, 2).getCoverImage().getDrawable() instanceof BitmapDrawable);
        assertFalse(row(music, 2).getSelectedIndicator().isSelected());
        assertEquals(View.GONE, row(music, 2).getStatusIcon().getVisibility());
        assertEquals("Ocean", row(music, 3).getTitleText().getText().toString());
        assertEquals(View.VISIBLE, row(music, 3).getStatusIcon().getVisibility());
        // The sticky title stays hidden while the list's own title row is on screen, and appears
        // once a 10000 px scroll pushes that row away.
        assertEquals(View.GONE, music.stickyTitle.getVisibility());
        list.scrollBy(0, 10000);
        idle(50);
        assertEquals(View.VISIBLE, music.stickyTitle.getVisibility());
        list.scrollBy(0, -10000);
        idle(50);
        assertEquals(View.GONE, music.stickyTitle.getVisibility());
        // Confirming without changing the choice finishes the screen but logs no music_choose
        // event.
        music.confirmButton.performClick();
        assertTrue(music.isFinishing());
        assertFalse(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("music_choose")));

        // The second open reuses the same home. Choosing Rain and pressing back logs the choice,
        // and the third open still shows Rain selected.
        MusicActivity again = openMusic();
        tap(again, 2);
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        assertTrue(logged("music_choose: Rain"));
        MusicActivity third = openMusic();
        assertTrue(row(third, 2).getSelectedIndicator().isSelected());
        third.backButton.performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void tappingNoneOrDownloadedTrackSelectsAndPlays() throws IOException {
        // Ocean is downloaded in advance, so tapping it plays straight away without any dialog.
        write(cached("ocean.mp3"), wav(800));
        MusicActivity music = openMusic();
        MusicPlayer player = MusicEventBus.getInstance().playService.player;
        // Before playback the home play button has no background.
        assertNull(control.playButton.getBackground());
        tap(music, 3);
        assertEquals("Ocean", MusicDataManager.getInstance().current.name);
        assertTrue(row(music, 3).getSelectedIndicator().isSelected());
        assertFalse(row(music, 1).getSelectedIndicator().isSelected());
        assertTrue(player.playing);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, row(music, 3).getPlayingAnimation().getVisibility());
        // While music plays, the play button drops its image and runs an animated background
        // instead.
        assertNull(control.playButton.getDrawable());
        assertTrue(((AnimationDrawable) control.playButton.getBackground()).isRunning());

        // Choosing None stops playback, releases the MediaPlayer and clears the button's
        // background.
        tap(music, 1);
        assertEquals("None", MusicDataManager.getInstance().current.name);
        assertTrue(row(music, 1).getSelectedIndicator().isSelected());
        assertFalse(player.playing);
        assertNull(player.mediaPlayer);
        assertNull(control.playButton.getBackground());
    }

    @Test
    public void trackNotDownloadedWithoutNetworkShowsToast() {
        MusicActivity music = openMusic();
        ConnectivityManager cm = (ConnectivityManager) music.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and Rain not cached, tapping Rain shows the disconnected toast,
        // opens no dialog and keeps None selected.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(music, 2);
        assertEquals(music.getString(R.string.message_network_disconnected), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("None", MusicDataManager.getInstance().getSelectedMusic().name);
    }

    @Test
    public void downloadDialogFetchesTrackThenSelectsAndPlays() throws IOException {
        // 300000 samples make a 300044-byte file, which is compared byte for byte after the
        // download.
        byte[] audio = wav(300000);
        write(new File(served, "rain.mp3"), audio);
        MusicActivity music = openMusic();
        row(music, 2).itemView.performClick();
        MusicDownloadDialog dialog = (MusicDownloadDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rain is downloading…", dialog.titleText.getText().toString());
        // The dialog closes by itself when the download ends. After that the cached file must
        // match, the progress must read 100, and Rain must be current.
        until(() -> !dialog.isShowing());
        assertArrayEquals(audio, Files.readAllBytes(cached("rain.mp3").toPath()));
        assertEquals(100, dialog.progressBar.getProgress());
        assertEquals("100%", dialog.percentText.getText().toString());
        assertEquals("Rain", MusicDataManager.getInstance().current.name);
        // 100 ms outlasts the 50 ms preparation time set in setUp, so playback has started by the
        // check.
        idle(100);
        assertTrue(MusicEventBus.getInstance().playService.player.playing);
        assertTrue(row(music, 2).getSelectedIndicator().isSelected());
        assertEquals(R.drawable.paused, shadowOf(row(music, 2).getStatusIcon().getDrawable()).getCreatedFromResId());
    }

    @Test
    public void networkChangeResumesPausedDownloadAndCancelStopsIt() throws IOException {
        MusicActivity music = openMusic();
        tap(music, 4);
        MusicDownloadDialog dialog = (MusicDownloadDialog) ShadowDialog.getLatestDialog();
        // the server lacks the file: the download fails and the dialog waits for the network
        until(() -> dialog.downloadTask.paused);
        // Eight simulated seconds of waiting leave the dialog open, with its message shown and
        // progress at or below 90.
        idle(8000);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.messageText.getVisibility());
        assertTrue(dialog.progressBar.getProgress() <= 90);
        // Once the file exists, a connectivity broadcast resumes the paused task within 10 ms, and
        // the download then completes and plays.
        write(new File(served, "heartbeat.mp3"), wav(1000));
        music.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle(10);
        assertFalse(dialog.downloadTask.paused);
        until(() -> !dialog.isShowing());
        assertTrue(cached("heartbeat.mp3").isFile());
        assertEquals("Heartbeat", MusicDataManager.getInstance().current.name);
        idle(100);
        assertTrue(MusicEventBus.getInstance().playService.player.playing);

        // Night also fails at first. Cancelling closes its dialog, and a later broadcast, with the
        // file now served, downloads nothing and leaves Heartbeat current.
        tap(music, 5);
        MusicDownloadDialog second = (MusicDownloadDialog) ShadowDialog.getLatestDialog();
        until(() -> second.downloadTask.paused);
        second.findViewById(R.id.iv_cancel).performClick();
        assertFalse(second.isShowing());
        write(new File(served, "night.mp3"), wav(1000));
        music.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle(8000);
        assertFalse(cached("night.mp3").exists());
        assertEquals("Heartbeat", MusicDataManager.getInstance().current.name);
    }
}
