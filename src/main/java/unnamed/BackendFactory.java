/*
 * Builds a TransportJobScheduler on each get() call from the context, event store and scheduling
 * config taken from the injected providers. The clock provider is also queried in the same call.
 * Every call asks each provider afresh, so whether the scheduler's parts are shared depends on
 * those providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class BackendFactory implements Factory {
  public final Provider<EventStore> eventStoreProvider;

  public final Provider<Clock> clockProvider;

  public final Provider<Context> contextProvider;

  public final Provider<SchedulingConfig> configProvider;

  /**
   * Parameter order differs from field order: callers pass the context first and the clock last.
   */
  public BackendFactory(
      Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SchedulingConfig> configProvider,
      Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    EventStore eventStore = eventStoreProvider.get();
    SchedulingConfig config = configProvider.get();
    // the clock is requested but the scheduler does not take it
    clockProvider.get();
    return new TransportJobScheduler(context, eventStore, config);
  }
}
