/*
 * Forwards the single zze callback across a binder to a remote IOnAdMetadataChangedListener, with
 * no arguments beyond the interface token.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbda;

/**
 * BinderProxy for IOnAdMetadataChangedListener.
 */
public final class AdMetadataChangedListenerProxy extends BinderProxy implements zzbda {
  public AdMetadataChangedListenerProxy(IBinder remote) {
    super(remote, "com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
  }

  @Override
  public final void zze() {
    // Transaction code 1 carries only the interface token, and any exception the remote side
    // reports is read back.
    transactAndReadException(1, obtainAndWriteInterfaceToken());
  }
}
