/*
 * Extracts the NavigatorHolder for the delete-account flow from a Cicerone via
 * DeleteAccountFlowModule.provideNavigatorHolder. The holder is injected into the flow fragment,
 * and it is paired with the flow routers by coming from the same Cicerone that the component
 * caches.
 */
package com.yandex.dalveto.androidapp.profile.di.delete;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountFlowModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final DeleteAccountFlowModule module;

  private final Provider<Cicerone> ciceroneProvider;

  public DeleteAccountFlowModule_ProvideNavigatorHolderFactory(DeleteAccountFlowModule module,
      Provider<Cicerone> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder(module, ciceroneProvider.get());
  }

  public static DeleteAccountFlowModule_ProvideNavigatorHolderFactory create(
      DeleteAccountFlowModule module, Provider<Cicerone> ciceroneProvider) {
    return new DeleteAccountFlowModule_ProvideNavigatorHolderFactory(module, ciceroneProvider);
  }

  /**
   * Used on the component's inject path with the cached Cicerone; a null from the module throws
   * NullPointerException.
   */
  public static NavigatorHolder provideNavigatorHolder(DeleteAccountFlowModule instance,
      Cicerone cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigatorHolder(cicerone));
  }
}
