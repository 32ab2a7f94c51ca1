/*
 * Wraps a zzfpl primitive with a fixed tag size that is passed along on every zza call. The
 * constructor rejects tag sizes under 10 and makes one trial call with an empty input, so a size
 * the wrapped primitive refuses fails at construction rather than on first use.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfmj;
import com.google.android.gms.internal.ads.zzfpl;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class TagSizedAead implements zzfmj {
    public final zzfpl cipher;
    public final int tagSize;

    public TagSizedAead(zzfpl cipher, int tagSize) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        this.cipher = cipher;
        this.tagSize = tagSize;
        // A size of 10 is accepted, while 9 throws InvalidAlgorithmParameterException before the
        // trial call.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // Fails early if the wrapped primitive rejects this tag size
        cipher.zza(new byte[0], tagSize);
    }

    @Override
    public final byte[] zza(final byte[] plaintext)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        return cipher.zza(plaintext, tagSize);
    }
}
