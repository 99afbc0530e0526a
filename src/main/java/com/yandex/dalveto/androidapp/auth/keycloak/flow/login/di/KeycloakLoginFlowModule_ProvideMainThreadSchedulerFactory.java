/*
 * Supplies the RxJava Scheduler returned by KeycloakLoginFlowModule.provideMainThreadScheduler.
 * With no inputs it needs no providers, and create() hands back one shared factory.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * @see KeycloakLoginFlowModule
 */
public final class KeycloakLoginFlowModule_ProvideMainThreadSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideMainThreadScheduler();
  }

  public static KeycloakLoginFlowModule_ProvideMainThreadSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideMainThreadScheduler() {
    return Preconditions.checkNotNullFromProvides(KeycloakLoginFlowModule.provideMainThreadScheduler());
  }

  /**
   * The JVM initializes this holder once, on first access from create(), so every create() call
   * returns the same INSTANCE.
   */
  private static final class InstanceHolder {
    private static final KeycloakLoginFlowModule_ProvideMainThreadSchedulerFactory INSTANCE = new KeycloakLoginFlowModule_ProvideMainThreadSchedulerFactory();
  }
}
