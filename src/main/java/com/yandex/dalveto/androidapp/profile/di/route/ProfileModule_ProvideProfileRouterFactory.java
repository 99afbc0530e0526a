/*
 * Produces the ProfileRouter the same way as the navigator holder factory: get() takes a
 * ProfileCiceroneWrapper from the provider and passes it to ProfileModule.provideProfileRouter,
 * then null-checks the result.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileCiceroneWrapper;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileRouterFactory implements Factory {
  private final ProfileModule module;

  private final Provider ciceroneWrapperProvider;

  public ProfileModule_ProvideProfileRouterFactory(ProfileModule module,
      Provider ciceroneWrapperProvider) {
    this.module = module;
    this.ciceroneWrapperProvider = ciceroneWrapperProvider;
  }

  @Override
  public ProfileRouter get() {
    // The wrapper is fetched on every get(). The router shares a wrapper with other consumers only
    // when this provider returns the same instance each time.
    return provideProfileRouter(module, (ProfileCiceroneWrapper) ciceroneWrapperProvider.get());
  }

  public static ProfileModule_ProvideProfileRouterFactory create(ProfileModule module,
      Provider ciceroneWrapperProvider) {
    return new ProfileModule_ProvideProfileRouterFactory(module, ciceroneWrapperProvider);
  }

  public static ProfileRouter provideProfileRouter(ProfileModule instance,
      ProfileCiceroneWrapper ciceroneWrapper) {
    return (ProfileRouter) Preconditions.checkNotNullFromProvides(instance.provideProfileRouter(ciceroneWrapper));
  }
}
