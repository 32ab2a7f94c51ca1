/*
 * Drives the feedback screen from the settings row through to the e-mail it sends. The helpers act
 * on the field `f`, so the test sets it before calling any of them. `file` writes a picture under
 * the provider's cache directory and returns its content URI, which needs the provider created
 * first; the test creates it at its start. `addPhoto` opens the source chooser, and `photoResult`
 * delivers the chosen image and polls until the background size check either adds the photo or
 * shows a toast. The test then checks reason selection, the text threshold, the size refusal, the
 * camera permission path, deletion, thumbnail loading, stream closing and the final mail intent.
 */
package strong.vibrator.massage.vibration.forwomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static strong.vibrator.massage.vibration.forwomen.SettingsTest.PKG;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.drojian.alpha.feedbacklib.R;
import com.google.android.flexbox.FlexboxLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import strong.vibrator.massage.vibration.forwomen.common.utils.ShareFileProvider;
import strong.vibrator.massage.vibration.forwomen.home.main.setting.SettingActivity;
import unnamed.PhotoAdapter;

/** The feedback screen, opened from the settings' feedback row: reasons, text, photos, and the report by e-mail. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedbackTest {
    /**
     * The provider is resolved under this authority, and every URI built by `file` and the
     * camera's output URI must carry it.
     */
    private static final String AUTHORITY = PKG + ".fb.fileprovider";
    private FeedbackActivity f;

    private View view(int id) {
        return f.findViewById(id);
    }

    /**
     * The active and the inert submit buttons swap visibility, so exactly one of them is visible
     * in each state.
     */
    private void assertSubmit(boolean enabled) {
        assertEquals(enabled ? View.VISIBLE : View.GONE, view(R.id.bt_ok).getVisibility());
        assertEquals(enabled ? View.GONE : View.VISIBLE, view(R.id.bt_ok_noclick).getVisibility());
    }

    /** Taps the grid's add cell, then a row of the source chooser. */
    private void addPhoto(int source) {
        RecyclerView photos = (RecyclerView) view(R.id.photo_recyclerview);
        // Lets the list lay out its holders; before layout `findViewHolderForAdapterPosition`
        // returns null. The last position is the add cell.
        SettingsTest.idle(10);
        photos.findViewHolderForAdapterPosition(photos.getAdapter().getItemCount() - 1).itemView.performClick();
        // The click on the add cell opens the chooser, which is the latest dialog shown.
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(source).performClick();
    }

    /** A picture (the app's rain cover) padded to this size where the provider serves it. */
    private static Uri file(String name, long size) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file goes under `fb_image_cache` in the protected context's files directory, which
        // is where the provider serves it from.
        File file = new File(ShareFileProvider.getProtectedContext(app).getFilesDir(), "fb_image_cache/" + name);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.write(app.getAssets().open("cover/rain.png").readAllBytes());
            // `setLength` grows or cuts the file to exactly `size`. For example, 20 * 1024 * 1024
            // gives 20971520 bytes.
            out.setLength(size);
        }
        return FileProvider.getUriForFile(app, AUTHORITY, file);
    }

    /** Hands a picked or captured photo back, then waits for the size check (off the main thread) to answer. */
    private void photoResult(ShadowActivity.IntentForResult request, Intent data, int photos) throws Exception {
        // Baselines for the poll: it ends when either the photo count or the toast count changes.
        int before = f.getPhotoUris().size(), toasts = ShadowToast.shownToastCount();
        shadowOf(f).receiveResult(request.intent, Activity.RESULT_OK, data);
        // Up to 500 rounds of 10 ms, about five seconds. Each round gives the background check
        // time and then runs whatever it posted to the main looper.
        for (int i = 0; i < 500 && f.getPhotoUris().size() == before && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the poll times out, the count is unchanged and this assertion fails on that count.
        assertEquals(photos, f.getPhotoUris().size());
    }

    @Test
    public void reportWithReasonsTextAndPhotoIsMailedAndReturns602() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers at process start; Robolectric only when first resolved.
        Robolectric.buildContentProvider(ShareFileProvider.class).create(app.getPackageManager().resolveContentProvider(AUTHORITY, 0));
        // The settings screen is reached through the `.splash.main` entry, and its feedback row
        // starts the feedback activity for result.
        SettingActivity s = SettingsTest.settings(PKG + ".splash.main");
        s.feedbackButton.performClick();
        ActivityController<FeedbackActivity> fc = Robolectric.buildActivity(FeedbackActivity.class,
                shadowOf(s).getNextStartedActivityForResult().intent).setup();
        f = fc.get();
        SettingsTest.idle(10);

        RecyclerView reasons = (RecyclerView) view(R.id.rv_reason);
        assertTrue(reasons.getLayoutManager() instanceof FlexboxLayoutManager);
        // Four reason chips; position 1 is "Too many ads".
        assertEquals(4, reasons.getAdapter().getItemCount());
        TextView tooManyAds = (TextView) reasons.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Too many ads", tooManyAds.getText().toString());
        tooManyAds.performClick();
        SettingsTest.idle(10);
        // A chosen reason alone leaves submit disabled, as the next assertion shows.
        assertTrue(reasons.findViewHolderForAdapterPosition(1).itemView.isSelected());

        assertSubmit(false);
        // " 12345 " has seven characters but only five that are not spaces and stays disabled;
        // "123456" with six enables submit.
        f.getInputReason().setText(" 12345 ");
        assertSubmit(false);
        f.getInputReason().setText("123456");
        assertSubmit(true);
        // The text is cleared so that submit is enabled again only by a listed photo.
        f.getInputReason().setText("");

        // gallery: a photo of 20 MB is refused
        addPhoto(R.id.tv_browser);
        ShadowActivity.IntentForResult pick = shadowOf(f).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A file of exactly 20 MB (20971520 bytes) is refused, so a photo must be smaller than
        // that to be kept.
        Uri big = file("big.jpg", 20 * 1024 * 1024);
        photoResult(pick, new Intent().setData(big), 0);
        assertEquals("Photos must stay under 20 MB", ShadowToast.getTextOfLatestToast());
        assertSubmit(false);

        // camera: asks for the permission first, then captures into the provider's file
        addPhoto(R.id.tv_capture);
        // The camera row asks for the permission first, with request code 40.
        assertEquals(40, shadowOf(f).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer a permission request, so the result is delivered by hand.
        f.onRequestPermissionsResult(40, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = shadowOf(f).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1001, capture.requestCode);
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(AUTHORITY, photo.getAuthority());
        // The test writes the picture at the URI the capture intent named, as a camera would; the
        // equality also shows that this URI maps to `fb_image_cache/<name>`.
        assertEquals(photo, file(photo.getLastPathSegment(), 5000));
        // A capture result carries no data, so the photo is taken from the output URI.
        photoResult(capture, null, 1);
        assertSubmit(true);
        RecyclerView grid = (RecyclerView) view(R.id.photo_recyclerview);
        SettingsTest.idle(10);
        // One photo plus the add cell.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_img).performClick();
        assertEquals(0, f.getPhotoUris().size());
        assertSubmit(false);

        addPhoto(R.id.tv_browser);
        // The same URI added again through the gallery is accepted.
        photoResult(shadowOf(f).getNextStartedActivityForResult(), new Intent().setData(photo), 1);
        ImageView thumbnail = (ImageView) ((PhotoAdapter.PhotoViewHolder) grid.findViewHolderForAdapterPosition(0)).photoIv$delegate.getValue();
        // The thumbnail loads off the main thread; the loop polls for up to 500 rounds until a
        // drawable appears.
        for (int i = 0; i < 500 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(10);
            SettingsTest.idle(10);
        }
        assertTrue(thumbnail.getDrawable() instanceof BitmapDrawable);
        // A drawable made from the add-error resource would mean the load failed.
        assertNotEquals(R.drawable.fb_ic_feedback_adderror, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
        // refused beside a listed photo: the size check closes each stream that it opens
        AtomicInteger open = new AtomicInteger();
        for (Uri uri : new Uri[]{photo, big}) {
            // `available()` reports the size while `read()` yields nothing. The photo reports 5000
            // bytes and the big file 20 MB.
            int size = uri == photo ? 5000 : 20 * 1024 * 1024;
            shadowOf(f.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                open.incrementAndGet();
                return new InputStream() {
                    @Override public int read() { return -1; }
                    @Override public int available() { return size; }
                    @Override public void close() { open.decrementAndGet(); }
                };
            });
        }
        addPhoto(R.id.tv_browser);
        // The big file is refused, so the count stays at the one listed photo.
        photoResult(shadowOf(f).getNextStartedActivityForResult(), new Intent().setData(big), 1);
        for (int i = 0; i < 500 && open.get() != 0; i++) {
            Thread.sleep(10); // thumbnails may still be loading
            SettingsTest.idle(10);
        }
        assertEquals(0, open.get());
        f.getInputReason().setText("Too weak");
        view(R.id.bt_ok).performClick();

        // The mail intent is recorded on the settings activity, with request code 171, not on the
        // feedback activity.
        ShadowActivity.IntentForResult mail = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.intent.getAction());
        assertEquals(171, mail.requestCode);
        assertEquals("Vibrator Feedback", mail.intent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body starts with the chosen reasons, then the typed text, then a blank line.
        assertTrue(mail.intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Too many ads\nToo weak\n\n"));
        assertTrue(mail.intent.getStringExtra(Intent.EXTRA_TEXT).contains("(App 1.0, Model "));
        ArrayList<Uri> attached = mail.intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(photo, attached.get(0));
        // After the mail is sent, stopping the screen leaves it finishing with result 602.
        fc.pause().stop();
        assertTrue(f.isFinishing());
        assertEquals(602, shadowOf(f).getResultCode());
    }
}
