/*
 * Downloads an image over HTTP and delivers a bitmap to the listener on the activity's UI thread.
 * Failures are reported through AdLogger.notifyFailure. Icon mode scales the image to the icon
 * dimension. Other images may be cropped when they are tall. A 302 response is followed by handing
 * the Location URL to AdLogger.downloadFromRedirect with the same listener and mode.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zjsoft.baseadlib.R$dimen;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class IconDownloadTask implements Runnable {
    public final Activity activity;
    public final boolean iconMode;
    public final ImageLoadListener listener;
    public final String url;

    public IconDownloadTask(String url, boolean iconMode, Activity activity, ImageLoadListener listener) {
        this.url = url;
        this.iconMode = iconMode;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(this.url);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Connecting may take up to 10 seconds and each read up to 30, so run blocks for that
            // long on a slow host and belongs off the UI thread.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setRequestMethod("GET");
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = httpURLConnection.getInputStream();
                Bitmap decoded = BitmapFactory.decodeStream(inputStream);
                // A missing, recycled or zero-sized decode is treated as a failed download.
                if (decoded == null || decoded.isRecycled() || decoded.getWidth() == 0 || decoded.getHeight() == 0) {
                    AdLogger.notifyFailure(this.activity, this.listener);
                } else if (this.iconMode) {
                    // One factor is applied to both axes, so the width becomes the icon size and
                    // the aspect ratio is kept. With a 48-pixel dimension and a 96 by 64 image,
                    // the factor is 0.5 and the result is 48 by 32.
                    float scale = this.activity.getResources().getDimension(R$dimen.ad_native_banner_icon_size) / ((float) decoded.getWidth());
                    final Bitmap scaleBitmap = AdLogger.scaleBitmap(decoded, scale, scale);
                    if (scaleBitmap == null || scaleBitmap.isRecycled()) {
                        AdLogger.notifyFailure(this.activity, this.listener);
                    } else {
                        this.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                // The listener is checked again on the UI thread because delivery
                                // happens later, inside the posted runnable.
                                if (IconDownloadTask.this.listener != null) {
                                    IconDownloadTask.this.listener.onBitmapLoaded(scaleBitmap);
                                }
                            }
                        });
                    }
                } else {
                    // For a 100 by 90 image the ratio is 0.9 and the image is cropped. At 100 by
                    // 80 the ratio is exactly 0.8 and it is not.
                    float heightRatio = ((float) decoded.getHeight()) / ((float) decoded.getWidth());
                    // Tall images are cropped before being handed to the listener
                    if (heightRatio > 0.8F) {
                        DebugLogger.getInstance().log(this.activity, "Bitmap height / weight > 0.8f, do crop");
                        decoded = AdLogger.cropBitmap(decoded, 0.6F);
                    }
                    // The crop result gets the same null and recycled checks as the decode.
                    if (decoded == null || decoded.isRecycled()) {
                        AdLogger.notifyFailure(this.activity, this.listener);
                    } else {
                        final Bitmap bitmap = decoded;
                        this.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (IconDownloadTask.this.listener != null) {
                                    IconDownloadTask.this.listener.onBitmapLoaded(bitmap);
                                }
                            }
                        });
                    }
                }
            } else if (responseCode == 302) {
                String location = httpURLConnection.getHeaderField("Location");
                // An empty Location, or one equal to the current URL, is reported as a failure
                // instead of being retried. This stops a redirect from pointing straight back at
                // itself.
                if (TextUtils.isEmpty(location) || location.equals(this.url)) {
                    AdLogger.notifyFailure(this.activity, this.listener);
                } else {
                    AdLogger.downloadFromRedirect(this.activity, location, this.listener, this.iconMode);
                }
            } else {
                // Status codes other than 200 and 302, including other redirect codes, count as
                // failures.
                AdLogger.notifyFailure(this.activity, this.listener);
            }
            // Normal-path cleanup. It runs after the listener has been notified or the redirect
            // handed off.
            httpURLConnection.disconnect();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable t) {
            // Any Throwable from connecting, reading or decoding is reported to the listener
            // before the connection and stream are released.
            try {
                t.printStackTrace();
                AdLogger.notifyFailure(this.activity, this.listener);
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable cleanupError) {
                // If reporting or cleanup itself throws, the stream is still closed and that error
                // propagates out of run.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                throw cleanupError;
            }
        }
    }
}
