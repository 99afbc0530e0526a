/*
 * Supplies a ProfileCiceroneWrapper from ProfileModule: get() hands the stored module to the
 * static provideProfileCiceroneWrapper, which calls the module method and passes the result
 * through Dagger's null check. It takes no Provider inputs, so nothing else has to be resolved
 * first.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileCiceroneWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideProfileCiceroneWrapperFactory implements Factory {
  private final ProfileModule module;

  public ProfileModule_ProvideProfileCiceroneWrapperFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileCiceroneWrapper get() {
    return provideProfileCiceroneWrapper(module);
  }

  public static ProfileModule_ProvideProfileCiceroneWrapperFactory create(ProfileModule module) {
    return new ProfileModule_ProvideProfileCiceroneWrapperFactory(module);
  }

  public static ProfileCiceroneWrapper provideProfileCiceroneWrapper(ProfileModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out null.
    return (ProfileCiceroneWrapper) Preconditions.checkNotNullFromProvides(instance.provideProfileCiceroneWrapper());
  }
}
