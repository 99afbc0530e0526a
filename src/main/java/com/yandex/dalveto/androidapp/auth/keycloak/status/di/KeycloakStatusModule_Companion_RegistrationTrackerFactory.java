/*
 * Dagger factory for RegistrationTracker, which the module builds without inputs. create returns
 * one shared factory held by the lazily loaded InstanceHolder, and get delegates to the static
 * registrationTracker method.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.di;

import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakStatusModule_Companion_RegistrationTrackerFactory implements Factory<RegistrationTracker> {

    private static final class InstanceHolder {
        private static final KeycloakStatusModule_Companion_RegistrationTrackerFactory INSTANCE = new KeycloakStatusModule_Companion_RegistrationTrackerFactory();

        private InstanceHolder() {
        }
    }

    public static KeycloakStatusModule_Companion_RegistrationTrackerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RegistrationTracker registrationTracker() {
        // Calls the module on every use, and a null result raises a NullPointerException from
        // checkNotNullFromProvides. Any single-instance behaviour must come from a caching wrapper
        // such as DoubleCheck.
        return (RegistrationTracker) Preconditions.checkNotNullFromProvides(KeycloakStatusModule.Companion.registrationTracker());
    }

    @Override
    public RegistrationTracker get() {
        return registrationTracker();
    }
}
