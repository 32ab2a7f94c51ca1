/*
 * Serves a prebuilt value as both a Factory and a Lazy; each get returns that same instance.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.Lazy;
import com.google.android.datatransport.runtime.dagger.internal.Factory;

public final class InstanceFactory<T> implements Factory<T>, Lazy<T> {
  public final T instance;

  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
