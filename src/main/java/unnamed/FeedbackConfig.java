/*
 * Protobuf-lite style message with one shared default instance, registered at class load, and a
 * dynamicMethod switch that answers the runtime's requests.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfzv;

public final class FeedbackConfig extends ProtoMessageBase<FeedbackConfig, FeedbackConfigBuilder> implements zzfzv {
    private static final FeedbackConfig zzg;
    private int zzb;
    private int zze;
    private long zzf = -1;

    static {
        FeedbackConfig feedbackConfig = new FeedbackConfig();
        zzg = feedbackConfig;
        ProtoMessageBase.registerDefaultInstance(FeedbackConfig.class, feedbackConfig);
    }

    public static FeedbackConfig getDefaultInstance() {
        return zzg;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        int index = method - 1;
        // Method 1 returns 1, 3 the message info, 4 a new instance, 5 a new builder and 6 the
        // default instance; 2 and any other value give null.
        return index != 0 ? index != 2 ? index != 3 ? index != 4 ? index != 5 ? null : zzg : new FeedbackConfigBuilder() : new FeedbackConfig() : new RawMessageInfo(zzg, "", new Object[]{"", "", FieldVerifier.INSTANCE, ""}) : Byte.valueOf((byte) 1);
    }
}
