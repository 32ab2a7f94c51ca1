/*
 * Signer type that keeps the signature source passed to its constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfly;
import com.google.android.gms.internal.ads.zzfvg;

import java.security.interfaces.ECPrivateKey;

public final class EcKeySigner implements zzfly {
    public final zzfvg signatureSource;

    public EcKeySigner(ECPrivateKey ecPrivateKey, byte[] contextInBytes, String variantStr, int signatureLength, zzfvg signatureSource) {
        this.signatureSource = signatureSource;
    }

}
