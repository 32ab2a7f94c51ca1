package unnamed;

import com.google.android.gms.internal.ads.zzgdq;

public final class ComponentFactory implements zzgdq {
    @Override
    public final Object zzb() {
        return new Component();
    }
}
