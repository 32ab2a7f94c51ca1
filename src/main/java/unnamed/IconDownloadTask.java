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

    public IconDownloadTask(String str, boolean z, Activity activity, ImageLoadListener imageLoadListener) {
        this.url = str;
        this.iconMode = z;
        this.activity = activity;
        this.listener = imageLoadListener;
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(this.url);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setRequestMethod("GET");
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = httpURLConnection.getInputStream();
                Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                if (decodeStream == null || decodeStream.isRecycled() || decodeStream.getWidth() == 0 || decodeStream.getHeight() == 0) {
                    AdLogger.notifyFailure(this.activity, this.listener);
                } else if (this.iconMode) {
                    float dimension = this.activity.getResources().getDimension(R$dimen.ad_native_banner_icon_size) / ((float) decodeStream.getWidth());
                    final Bitmap scaleBitmap = AdLogger.scaleBitmap(decodeStream, dimension, dimension);
                    if (scaleBitmap == null || scaleBitmap.isRecycled()) {
                        AdLogger.notifyFailure(this.activity, this.listener);
                    } else {
                        this.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (IconDownloadTask.this.listener != null) {
                                    IconDownloadTask.this.listener.onBitmapLoaded(scaleBitmap);
                                }
                            }
                        });
                    }
                } else {
                    float height = ((float) decodeStream.getHeight()) / ((float) decodeStream.getWidth());
                    // Tall images are cropped before being handed to the listener
                    if (height > 0.8F) {
                        DebugLogger.getInstance().log(this.activity, "Bitmap height / weight > 0.8f, do crop");
                        decodeStream = AdLogger.cropBitmap(decodeStream, 0.6F);
                    }
                    if (decodeStream == null || decodeStream.isRecycled()) {
                        AdLogger.notifyFailure(this.activity, this.listener);
                    } else {
                        final Bitmap bitmap = decodeStream;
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
                String headerField = httpURLConnection.getHeaderField("Location");
                if (TextUtils.isEmpty(headerField) || headerField.equals(this.url)) {
                    AdLogger.notifyFailure(this.activity, this.listener);
                } else {
                    AdLogger.downloadFromRedirect(this.activity, headerField, this.listener, this.iconMode);
                }
            } else {
                AdLogger.notifyFailure(this.activity, this.listener);
            }
            httpURLConnection.disconnect();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable th2) {
            try {
                th2.printStackTrace();
                AdLogger.notifyFailure(this.activity, this.listener);
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (Throwable th3) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                throw th3;
            }
        }
    }
}
