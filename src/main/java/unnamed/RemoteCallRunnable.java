/*
 * When run, calls zzi on the target's remote delegate. A RemoteException is logged and the run
 * ends normally, while any other exception still propagates.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallRunnable implements Runnable {

    public final RemoteAdProxy target;

    public RemoteCallRunnable(RemoteAdProxy target) {
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            target.remoteDelegate.zzi();
        } catch (RemoteException remoteException) {
            DensityUtils.logError("#007 Could not call remote method.", remoteException);
        }
    }
}
