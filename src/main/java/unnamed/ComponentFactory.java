/*
 * Two providers that build new objects on every zzb call. The outer one assembles a ConfigBundle
 * from the provided app config, a new ConfigBuilder and the provided secondary config. Plain
 * returns a new Component.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdq;
import com.google.android.gms.internal.ads.zzgeb;

public final class ComponentFactory implements zzgdq {
  public final zzgeb<AppConfig> appConfigProvider;
  public final zzgeb<SecondaryConfig> secondaryConfigProvider;

  public ComponentFactory(zzgeb<AppConfig> appConfigProvider, zzgeb<ConfigBuilder> builderProvider, zzgeb<SecondaryConfig> secondaryConfigProvider) {
    this.appConfigProvider = appConfigProvider;
    this.secondaryConfigProvider = secondaryConfigProvider;
  }

  @Override
  public Object zzb() {
    AppConfig appConfig = this.appConfigProvider.zzb();
    ConfigBuilder builder = new ConfigBuilder();
    // The secondary provider must be a SecondaryConfigProvider at runtime; any other zzgeb makes
    // this cast throw ClassCastException.
    SecondaryConfig secondaryConfig = ((SecondaryConfigProvider) this.secondaryConfigProvider).zzb();
    return new ConfigBundle(appConfig, builder, secondaryConfig);
  }

  /** The no-argument variant: builds a plain Component. */
  public static final class Plain implements zzgdq {
    @Override
    public final Object zzb() {
      return new Component();
    }
  }
}
