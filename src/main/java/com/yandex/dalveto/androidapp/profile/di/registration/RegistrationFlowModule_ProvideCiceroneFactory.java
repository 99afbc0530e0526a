/*
 * Supplies the registration flow's Cicerone through Dagger's Factory interface. get() reads the
 * auth type from its provider and passes it to the module's provideCicerone. The component wraps
 * this factory in DoubleCheck, so within one component the module method runs only once.
 */
package com.yandex.dalveto.androidapp.profile.di.registration;

import auth.AuthServices;
import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegistrationFlowModule_ProvideCiceroneFactory implements Factory {
    private final RegistrationFlowModule module;

    private final Provider authTypeProvider;

    public RegistrationFlowModule_ProvideCiceroneFactory(RegistrationFlowModule module,
            Provider authTypeProvider) {
        this.module = module;
        this.authTypeProvider = authTypeProvider;
    }

    public static RegistrationFlowModule_ProvideCiceroneFactory create(
            RegistrationFlowModule module, Provider authTypeProvider) {
        return new RegistrationFlowModule_ProvideCiceroneFactory(module, authTypeProvider);
    }

    public static Cicerone provideCicerone(RegistrationFlowModule instance,
            AuthServices.Method authType) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null Cicerone.
        return Preconditions.checkNotNullFromProvides(instance.provideCicerone(authType));
    }

    @Override
    public Cicerone get() {
        // The Provider is raw, so its result is cast; a value of another type would fail here with
        // a ClassCastException.
        return provideCicerone(module, (AuthServices.Method) authTypeProvider.get());
    }
}
