/*
 * Produces the RegistrationTracker from the auth type through the module's
 * provideRegistrationTracker. get() reads the auth type from a raw provider, casts it and calls
 * the static method. The component wraps this factory in DoubleCheck, so the module method runs
 * once per component and every caller receives that same tracker.
 */
package com.yandex.dalveto.androidapp.profile.di.registration;

import auth.AuthServices;
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegistrationFlowModule_ProvideRegistrationTrackerFactory implements Factory {
    private final RegistrationFlowModule module;

    private final Provider authTypeProvider;

    public RegistrationFlowModule_ProvideRegistrationTrackerFactory(RegistrationFlowModule module,
            Provider authTypeProvider) {
        this.module = module;
        this.authTypeProvider = authTypeProvider;
    }

    public static RegistrationFlowModule_ProvideRegistrationTrackerFactory create(
            RegistrationFlowModule module, Provider authTypeProvider) {
        return new RegistrationFlowModule_ProvideRegistrationTrackerFactory(module, authTypeProvider);
    }

    public static RegistrationTracker provideRegistrationTracker(RegistrationFlowModule instance,
            AuthServices.Method authType) {
        // A null tracker from the module is turned into an exception here and is never returned.
        return Preconditions.checkNotNullFromProvides(instance.provideRegistrationTracker(authType));
    }

    @Override
    public RegistrationTracker get() {
        return provideRegistrationTracker(module, (AuthServices.Method) authTypeProvider.get());
    }
}
