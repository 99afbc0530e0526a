/*
 * Wraps ProfileModule's phone-scenario method as a Dagger Factory: create() or the constructor
 * binds one module, and get() passes that module to the static providePhoneScenario.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.phone.PhoneScenario;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PhoneScenario held by ProfileModule. Nothing is cached here, so every get() asks
 * the module again.
 */
public final class ProfileModule_ProvidePhoneScenarioFactory implements Factory {
  private final ProfileModule module;

  public ProfileModule_ProvidePhoneScenarioFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public PhoneScenario get() {
    return providePhoneScenario(module);
  }

  public static ProfileModule_ProvidePhoneScenarioFactory create(ProfileModule module) {
    return new ProfileModule_ProvidePhoneScenarioFactory(module);
  }

  public static PhoneScenario providePhoneScenario(ProfileModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // neither get() nor direct callers of this static method ever receive null.
    return (PhoneScenario) Preconditions.checkNotNullFromProvides(instance.providePhoneScenario());
  }
}
