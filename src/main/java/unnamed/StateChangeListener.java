/*
 * Applies state change callbacks to a MediaPlayerEngine while holding the engine's lock. A change
 * is taken only when the engine is in state 0 or allowTransition is set, and only when the new
 * state differs from the current one. States other than 0, 1 and 8 also report timing and then
 * reset the engine's timing and segment counters.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzagy;

public final class StateChangeListener implements zzagy {
   public final MediaPlayerEngine player;

   public StateChangeListener(MediaPlayerEngine mediaPlayerEngine) {
      player = mediaPlayerEngine;
   }

   @Override
   public final void zza(int newState) {
      MediaPlayerEngine mediaPlayerEngine = player;
      synchronized (mediaPlayerEngine) {
         int currentState = mediaPlayerEngine.state;
         if ((currentState == 0 || mediaPlayerEngine.allowTransition) && currentState != newState) {
            mediaPlayerEngine.state = newState;
            if (newState != 1 && newState != 0 && newState != 8) {
               // pendingValue is computed from the new state before it is reported with the
               // timing.
               mediaPlayerEngine.pendingValue = mediaPlayerEngine.resolveValue(newState);
               long elapsedRealtime = SystemClock.elapsedRealtime();
               int elapsedSinceLast = 0;
               // Elapsed time stays 0 while sampleCount is zero; otherwise, with lastTimestamp
               // 10000 and now 12500, it is 2500, cast to int.
               if (mediaPlayerEngine.sampleCount > 0) {
                  elapsedSinceLast = (int)(elapsedRealtime - mediaPlayerEngine.lastTimestamp);
               }
               mediaPlayerEngine.reportTiming(elapsedSinceLast, mediaPlayerEngine.accumulatedTime, mediaPlayerEngine.pendingValue);
               // The timestamp and all accumulators restart here, so the next report measures only
               // time after this change.
               mediaPlayerEngine.lastTimestamp = elapsedRealtime;
               mediaPlayerEngine.accumulatedTime = 0L;
               mediaPlayerEngine.tempTotal = 0L;
               mediaPlayerEngine.tempTime = 0L;
               mediaPlayerEngine.segmentState.samples.clear();
               mediaPlayerEngine.segmentState.currentOrder = -1;
               mediaPlayerEngine.segmentState.nextSampleIndex = 0;
               mediaPlayerEngine.segmentState.totalWeight = 0;
            }
         }
      }
   }
}
