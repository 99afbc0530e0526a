/*
 * Produces the ProfileNavigatorHolder by passing the ProfileCiceroneWrapper from its provider to
 * ProfileModule.provideProfileNavigatiorHolder. Whether the holder shares a wrapper instance with
 * other consumers depends on the wrapper provider given to create().
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileCiceroneWrapper;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileNavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileNavigatiorHolderFactory implements Factory {
  private final ProfileModule module;

  private final Provider ciceroneWrapperProvider;

  public ProfileModule_ProvideProfileNavigatiorHolderFactory(ProfileModule module,
      Provider ciceroneWrapperProvider) {
    this.module = module;
    this.ciceroneWrapperProvider = ciceroneWrapperProvider;
  }

  @Override
  public ProfileNavigatorHolder get() {
    return provideProfileNavigatiorHolder(module, (ProfileCiceroneWrapper) ciceroneWrapperProvider.get());
  }

  public static ProfileModule_ProvideProfileNavigatiorHolderFactory create(ProfileModule module,
      Provider ciceroneWrapperProvider) {
    return new ProfileModule_ProvideProfileNavigatiorHolderFactory(module, ciceroneWrapperProvider);
  }

  public static ProfileNavigatorHolder provideProfileNavigatiorHolder(ProfileModule instance,
      ProfileCiceroneWrapper ciceroneWrapper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() never receive null.
    return (ProfileNavigatorHolder) Preconditions.checkNotNullFromProvides(instance.provideProfileNavigatiorHolder(ciceroneWrapper));
  }
}
