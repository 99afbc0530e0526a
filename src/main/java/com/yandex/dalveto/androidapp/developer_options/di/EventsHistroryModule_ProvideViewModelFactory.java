/*
 * Dagger factory that asks the module for a ViewModel built from a SyslogInteractor. Every get()
 * pulls an interactor from its provider and passes it on. A null result from the module is
 * rejected by checkNotNullFromProvides.
 */
package com.yandex.dalveto.androidapp.developer_options.di;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractor;

public final class EventsHistroryModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final EventsHistroryModule module;

  /**
   * Raw Provider: the SyslogInteractor cast in get() is the only type check, and it happens when
   * get() runs.
   */
  private final Provider syslogInteractorProvider;

  public EventsHistroryModule_ProvideViewModelFactory(EventsHistroryModule module, Provider syslogInteractorProvider) {
    this.module = module;
    this.syslogInteractorProvider = syslogInteractorProvider;
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, (SyslogInteractor) syslogInteractorProvider.get());
  }

  public static EventsHistroryModule_ProvideViewModelFactory create(EventsHistroryModule module, Provider syslogInteractorProvider) {
    return new EventsHistroryModule_ProvideViewModelFactory(module, syslogInteractorProvider);
  }

  public static ViewModel provideViewModel(EventsHistroryModule instance, SyslogInteractor syslogInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(syslogInteractor));
  }
}
