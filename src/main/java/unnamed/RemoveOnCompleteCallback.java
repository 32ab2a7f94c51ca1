/*
 * Completion callback that removes its task from SessionRegistry.activeTasks on failure (zza) and
 * on success (zzb).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfko;
import com.google.android.gms.internal.ads.zzfla;

public final class RemoveOnCompleteCallback implements zzfko {
    public final zzfla task;

    public RemoveOnCompleteCallback(zzfla task) {
        this.task = task;
    }

    @Override
    public final void zza(Throwable th) {
        SessionRegistry.activeTasks.remove(this.task);
    }

    @Override
    public final void zzb(Object o) {
        // The success value is not used; both paths give the same removal.
        Void result = (Void) o;
        SessionRegistry.activeTasks.remove(this.task);
    }
}
