/*
 * Builds an authenticated output from two parts. The plaintext goes through the zzfvy field. The
 * zzfmj field then tags the associated data, the result and the associated-data bit length, and
 * the method returns the result followed by that tag.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzflu;
import com.google.android.gms.internal.ads.zzfmj;
import com.google.android.gms.internal.ads.zzfvy;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class HmacTagger implements zzflu {
    public final zzfvy cipher;
    public final zzfmj mac;

    public HmacTagger(zzfvy cipher, zzfmj mac) {
        this.cipher = cipher;
        this.mac = mac;
    }

    @Override
    public final byte[] zza(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] ciphertext = this.cipher.zza(plaintext);
        // Length of the associated data in bits, as 8 big-endian bytes.
        byte[] lengthBytes = Arrays.copyOf(ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array(), 8);
        // The tag input order is associatedData, then ciphertext, then length. Any check of the
        // tag must concatenate the parts in this same order.
        return AdLogger.concat(ciphertext, this.mac.zza(AdLogger.concat(associatedData, ciphertext, lengthBytes)));
    }
}
