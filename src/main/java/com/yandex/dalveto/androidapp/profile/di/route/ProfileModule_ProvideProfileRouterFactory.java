package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileCiceroneWrapper;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Builds the ProfileRouter from the ciceroneWrapperProvider. It pairs with the navigator holder
 * only if both receive the same wrapper instance.
 */
public final class ProfileModule_ProvideProfileRouterFactory implements e_2 {
  private final ProfileModule module;

  private final a_2 ciceroneWrapperProvider;

  public ProfileModule_ProvideProfileRouterFactory(ProfileModule module,
      a_2 ciceroneWrapperProvider) {
    this.module = module;
    this.ciceroneWrapperProvider = ciceroneWrapperProvider;
  }

  @Override
  public ProfileRouter get() {
    // ciceroneWrapperProvider.get() runs on every call, and the router is never cached here.
    return provideProfileRouter(module, (ProfileCiceroneWrapper) ciceroneWrapperProvider.get());
  }

  public static ProfileModule_ProvideProfileRouterFactory create(ProfileModule module,
      a_2 ciceroneWrapperProvider) {
    return new ProfileModule_ProvideProfileRouterFactory(module, ciceroneWrapperProvider);
  }

  public static ProfileRouter provideProfileRouter(ProfileModule instance,
      ProfileCiceroneWrapper ciceroneWrapper) {
    return (ProfileRouter) i_2.e(instance.provideProfileRouter(ciceroneWrapper));
  }
}
