/*
 * Builder for ProtoMessage that starts from its default instance and inherits its behaviour from
 * LiteMessageBuilder.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfzv;

public final class ProtoBuilder extends LiteMessageBuilder<ProtoMessage, ProtoBuilder> implements zzfzv {
    public ProtoBuilder() {
        super(ProtoMessage.defaultInstance());
    }
}
