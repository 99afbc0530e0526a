/*
 * Adapts ProfileModule's repository method to Dagger's Factory interface: create() or the
 * constructor binds one module, and each get() routes through the static method to that module's
 * provideProfileEditingRepository.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the module's ProfileEditingRepository. The static provideProfileEditingRepository lets
 * callers obtain it without a factory instance, and get() only delegates to it.
 */
public final class ProfileModule_ProvideProfileEditingRepositoryFactory implements Factory {
  private final ProfileModule module;

  public ProfileModule_ProvideProfileEditingRepositoryFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileEditingRepository get() {
    return provideProfileEditingRepository(module);
  }

  public static ProfileModule_ProvideProfileEditingRepositoryFactory create(ProfileModule module) {
    return new ProfileModule_ProvideProfileEditingRepositoryFactory(module);
  }

  public static ProfileEditingRepository provideProfileEditingRepository(ProfileModule instance) {
    // A null from the module method raises NullPointerException through checkNotNullFromProvides.
    // Whether repeated calls share one repository depends on the module, since nothing is stored
    // here.
    return (ProfileEditingRepository) Preconditions.checkNotNullFromProvides(instance.provideProfileEditingRepository());
  }
}
