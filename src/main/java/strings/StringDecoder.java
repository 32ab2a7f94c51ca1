package strings;

/**
 * Hidden-string hook of the app. It decodes nothing: the encoded text is handed back as it is, never null.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded, String key) {
        return encoded == null ? "" : encoded;
    }
}
