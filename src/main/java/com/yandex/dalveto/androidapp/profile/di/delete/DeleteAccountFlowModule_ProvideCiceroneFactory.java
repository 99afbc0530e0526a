/*
 * Creates the Cicerone for the delete-account flow by passing a MainSmartRouter to
 * DeleteAccountFlowModule.provideCicerone. Because the router is resolved inside get rather than
 * in the constructor, the component can wrap this factory in DoubleCheck so the Cicerone is built
 * once, on first use.
 */
package com.yandex.dalveto.androidapp.profile.di.delete;

import com.github.terrakok.cicerone.Cicerone;
import com.yandex.dalveto.androidapp.MainSmartRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountFlowModule_ProvideCiceroneFactory implements Factory<Cicerone> {
  private final DeleteAccountFlowModule module;

  private final Provider<MainSmartRouter> mainRouterProvider;

  public DeleteAccountFlowModule_ProvideCiceroneFactory(DeleteAccountFlowModule module,
      Provider<MainSmartRouter> mainRouterProvider) {
    this.module = module;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public Cicerone get() {
    return provideCicerone(module, mainRouterProvider.get());
  }

  public static DeleteAccountFlowModule_ProvideCiceroneFactory create(DeleteAccountFlowModule module,
      Provider<MainSmartRouter> mainRouterProvider) {
    return new DeleteAccountFlowModule_ProvideCiceroneFactory(module, mainRouterProvider);
  }

  public static Cicerone provideCicerone(DeleteAccountFlowModule instance, MainSmartRouter mainRouter) {
    // A null from the module becomes a NullPointerException instead of reaching the component.
    return Preconditions.checkNotNullFromProvides(instance.provideCicerone(mainRouter));
  }
}
