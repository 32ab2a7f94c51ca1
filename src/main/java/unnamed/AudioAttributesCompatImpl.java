/*
 * Wraps a platform AudioAttributes, with legacyStreamType starting at -1; equality, hashing and
 * text use only the wrapped attributes.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.AudioAttributes;

@TargetApi(21)
public class AudioAttributesCompatImpl implements AudioAttributesHolder {

    public android.media.AudioAttributes attributes;
    public int legacyStreamType = -1;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AudioAttributesCompatImpl)) {
            return false;
        } else {
            AudioAttributesCompatImpl that = (AudioAttributesCompatImpl) o;
            // legacyStreamType is ignored, so wrappers differing only there are equal; a null
            // attributes field throws here.
            return attributes.equals(that.attributes);
        }
    }

    @Override
    public int hashCode() {
        return attributes.hashCode();
    }

    @Override
    public String toString() {
        return "AudioAttributesCompat: audioattributes=" + attributes;
    }
}
