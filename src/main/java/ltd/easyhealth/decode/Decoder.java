/*
 * Loads the ehcore native library once at class initialization, records whether that succeeded in
 * loaded, and declares a native byte-array decoder.
 */
package ltd.easyhealth.decode;

public class Decoder {

    public static boolean loaded = false;

    static {
        try {
            System.loadLibrary("ehcore");
            loaded = true;
        } catch (Throwable e) {
            loaded = false;
            e.printStackTrace();
        }
    }

    public static native byte[] decodeBytesNative(String aesKey, String base64AESData);

}
