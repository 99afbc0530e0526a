/*
 * Supplies the events-history screen's ViewModelProvider.Factory. Each get() fetches the map
 * afresh and delegates to the module's provideViewModelFactory through the static helper, which
 * throws instead of returning null.
 */
package com.yandex.dalveto.androidapp.developer_options.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

public final class EventsHistroryModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final EventsHistroryModule module;

  /**
   * Holds no type information; the value it yields is cast to a raw Map in get(), so its contents
   * are not checked here.
   */
  private final Provider mapProvider;

  public EventsHistroryModule_ProvideViewModelFactoryFactory(EventsHistroryModule module, Provider mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, (Map) mapProvider.get());
  }

  public static EventsHistroryModule_ProvideViewModelFactoryFactory create(EventsHistroryModule module, Provider mapProvider) {
    return new EventsHistroryModule_ProvideViewModelFactoryFactory(module, mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(EventsHistroryModule instance, Map map) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(map));
  }
}
