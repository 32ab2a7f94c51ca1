/*
 * Runs one getMediaItem request on behalf of a service. It looks up the caller's registration
 * through the binder from resultHandler and logs and stops if there is none. Otherwise it wraps
 * the id and receiver in a MediaItemResult and passes it to the service's e method.
 */
package unnamed;

import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

public class MediaItemLoadTask implements Runnable {
   public final MediaBrowserServiceCompat.h serviceHolder;

   public final MediaBrowserServiceCompat.i resultHandler;

   public final String mediaId;

   public final ResultReceiver receiver;

   public MediaItemLoadTask(MediaBrowserServiceCompat.h serviceHolder, MediaBrowserServiceCompat.i resultHandler, String mediaId, ResultReceiver receiver) {
      this.serviceHolder = serviceHolder;
      this.resultHandler = resultHandler;
      this.mediaId = mediaId;
      this.receiver = receiver;
   }

   @Override
   public void run() {
      IBinder binder = ((MediaBrowserServiceCompat.j) this.resultHandler).a();
      // f is keyed by the caller's binder; a null entry means the callback was never registered or
      // has gone, so no result is produced.
      if ((MediaBrowserServiceCompat.a) this.serviceHolder.this$0.f.get(binder) == null) {
         Log.w("MBServiceCompat", StringBuilders.startBuilder("getMediaItem for callback that isn't registered id=").append(this.mediaId).toString());
         return;
      }

      MediaBrowserServiceCompat service = this.serviceHolder.this$0;
      String mediaId = this.mediaId;
      ResultReceiver resultReceiver = this.receiver;
      MediaBrowserServiceCompat.g<MediaBrowserCompat.MediaItem> result = new MediaItemResult(service, mediaId, resultReceiver);
      service.e(result);
      // As the exception message says, e must detach or send the result before it returns; if it
      // does neither, this throws IllegalStateException naming the media id.
      if (!result.a()) {
         throw new IllegalStateException(StringBuilders.concat("onLoadItem must call detach() or sendResult() before returning for id=", mediaId));
      }
   }
}
