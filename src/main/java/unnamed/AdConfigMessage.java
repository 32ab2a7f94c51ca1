/*
 * Protocol message type that answers numbered requests through one dispatch method. It hands back
 * an initialization flag, a message-info descriptor, fresh instances, builders or the shared
 * default. The static block builds that default once when the class loads and registers it with
 * the base class.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfzv;

public final class AdConfigMessage extends ProtoMessageBase<AdConfigMessage, AdConfigMessageBuilder> implements zzfzv {
    private static final AdConfigMessage DEFAULT_INSTANCE;
    private int flags;
    private AdConfigData config_;
    private int limit_ = 1000;

    @Override
    public Object dispatch(final int method, final Object arg0, final Object arg1) {
        // Requests are 1-based, so subtracting one maps request 1 to case 0. Request 2, and any
        // number outside 1 to 6, falls through to the default branch and yields null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(AdConfigMessage.DEFAULT_INSTANCE, new Object[] { "", "", AdConfigConstants.DEFAULT_STRING, "" });
            }
            case 3: {
                return new AdConfigMessage();
            }
            case 4: {
                return new AdConfigMessageBuilder();
            }
            case 5: {
                return AdConfigMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        // Assigning DEFAULT_INSTANCE inside the call means case 2 and case 5 see the same object
        // the base class registered.
        ProtoMessageBase.registerDefaultInstance(AdConfigMessage.class, DEFAULT_INSTANCE = new AdConfigMessage());
    }

    public static AdConfigMessage getDefaultInstance() {
        return AdConfigMessage.DEFAULT_INSTANCE;
    }
}
