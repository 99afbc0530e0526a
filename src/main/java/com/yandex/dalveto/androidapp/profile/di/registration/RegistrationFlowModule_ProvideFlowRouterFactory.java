/*
 * Produces the flow Router from a Cicerone through the module's provideFlowRouter. get() resolves
 * the Cicerone provider and then calls the static method. The component skips the factory object
 * and calls provideFlowRouter directly with its cached Cicerone.
 */
package com.yandex.dalveto.androidapp.profile.di.registration;

import com.github.terrakok.cicerone.Cicerone;
import com.yandex.crowd.core.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegistrationFlowModule_ProvideFlowRouterFactory implements Factory {
    private final RegistrationFlowModule module;

    private final Provider ciceroneProvider;

    public RegistrationFlowModule_ProvideFlowRouterFactory(RegistrationFlowModule module,
            Provider ciceroneProvider) {
        this.module = module;
        this.ciceroneProvider = ciceroneProvider;
    }

    public static RegistrationFlowModule_ProvideFlowRouterFactory create(
            RegistrationFlowModule module, Provider ciceroneProvider) {
        return new RegistrationFlowModule_ProvideFlowRouterFactory(module, ciceroneProvider);
    }

    public static Router provideFlowRouter(RegistrationFlowModule instance,
            Cicerone cicerone) {
        // A null result from the module becomes an exception here and is never returned.
        return Preconditions.checkNotNullFromProvides(instance.provideFlowRouter(cicerone));
    }

    @Override
    public Router get() {
        return provideFlowRouter(module, (Cicerone) ciceroneProvider.get());
    }
}
