/*
 * Obtains the flow-level navigation Router from a Cicerone via
 * DeleteAccountFlowModule.provideFlowRouter, resolving the Cicerone again on each get. The factory
 * holds no state beyond the module and the provider, so any caching of the Cicerone depends on the
 * provider it is given.
 */
package com.yandex.dalveto.androidapp.profile.di.delete;

import com.github.terrakok.cicerone.Cicerone;
import com.yandex.crowd.core.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountFlowModule_ProvideFlowRouterFactory implements Factory<Router> {
  private final DeleteAccountFlowModule module;

  private final Provider<Cicerone> ciceroneProvider;

  public DeleteAccountFlowModule_ProvideFlowRouterFactory(DeleteAccountFlowModule module,
      Provider<Cicerone> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    return provideFlowRouter(module, ciceroneProvider.get());
  }

  public static DeleteAccountFlowModule_ProvideFlowRouterFactory create(DeleteAccountFlowModule module,
      Provider<Cicerone> ciceroneProvider) {
    return new DeleteAccountFlowModule_ProvideFlowRouterFactory(module, ciceroneProvider);
  }

  /**
   * The component calls this static form from getRouter with its cached Cicerone; a null result is
   * rejected with NullPointerException, so callers never receive null.
   */
  public static Router provideFlowRouter(DeleteAccountFlowModule instance, Cicerone cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlowRouter(cicerone));
  }
}
