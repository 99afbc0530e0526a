/*
 * Exposes KeycloakStatusModule.registrationTracker() as a Dagger Factory with no inputs, so one
 * shared factory object serves every caller. Each get() still calls the module method again and
 * rejects a null result.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.di;

import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakStatusModule_RegistrationTrackerFactory implements Factory<RegistrationTracker> {
  @Override
  public RegistrationTracker get() {
    return registrationTracker();
  }

  public static KeycloakStatusModule_RegistrationTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegistrationTracker registrationTracker() {
    return Preconditions.checkNotNullFromProvides(KeycloakStatusModule.registrationTracker());
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and the JVM runs that
   * initializer once.
   */
  private static final class InstanceHolder {
    private static final KeycloakStatusModule_RegistrationTrackerFactory INSTANCE = new KeycloakStatusModule_RegistrationTrackerFactory();
  }
}
