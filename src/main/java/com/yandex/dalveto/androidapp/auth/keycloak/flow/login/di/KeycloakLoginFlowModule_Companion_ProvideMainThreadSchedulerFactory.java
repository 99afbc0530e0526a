/*
 * Supplies the RxJava Scheduler returned by
 * KeycloakLoginFlowModule.Companion.provideMainThreadScheduler; because there are no dependencies,
 * one shared factory instance is used instead of wrapping providers.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class KeycloakLoginFlowModule_Companion_ProvideMainThreadSchedulerFactory implements Factory<Scheduler> {
    @Override
    public Scheduler get() {
        return provideMainThreadScheduler();
    }

    public static KeycloakLoginFlowModule_Companion_ProvideMainThreadSchedulerFactory create() {
        // Returns the single lazily created instance; the JVM initialises the holder class once
        // and thread-safely on first access.
        return InstanceHolder.INSTANCE;
    }

    public static Scheduler provideMainThreadScheduler() {
        // checkNotNull throws NullPointerException if the Companion returns null.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.provideMainThreadScheduler());
    }

    private static final class InstanceHolder {
        private static final KeycloakLoginFlowModule_Companion_ProvideMainThreadSchedulerFactory INSTANCE = new KeycloakLoginFlowModule_Companion_ProvideMainThreadSchedulerFactory();
    }
}
