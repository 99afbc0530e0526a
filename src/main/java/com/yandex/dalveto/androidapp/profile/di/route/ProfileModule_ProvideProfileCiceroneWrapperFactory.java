package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileCiceroneWrapper;

import sf.e_2;
import sf.i_2;

/**
 * Hands out the module's ProfileCiceroneWrapper on each get(). Any sharing of one wrapper by the
 * router and the navigator holder has to come from whatever wraps this factory.
 */
public final class ProfileModule_ProvideProfileCiceroneWrapperFactory implements e_2 {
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
    return (ProfileCiceroneWrapper) i_2.e(instance.provideProfileCiceroneWrapper());
  }
}
