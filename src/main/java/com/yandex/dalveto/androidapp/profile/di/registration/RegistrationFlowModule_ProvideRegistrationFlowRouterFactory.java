/*
 * Produces the RegistrationFlowRouter from a Cicerone through the module's
 * provideRegistrationFlowRouter. get() resolves the raw Cicerone provider, casts the result and
 * calls the static method. The component calls the static method directly during activity
 * injection, passing its cached Cicerone, so this router navigates through the same Cicerone as
 * the flow Router.
 */
package com.yandex.dalveto.androidapp.profile.di.registration;

import com.github.terrakok.cicerone.Cicerone;
import com.yandex.dalveto.androidapp.profile.presentation.registration.RegistrationFlowRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegistrationFlowModule_ProvideRegistrationFlowRouterFactory implements Factory {
    private final RegistrationFlowModule module;

    private final Provider ciceroneProvider;

    public RegistrationFlowModule_ProvideRegistrationFlowRouterFactory(
            RegistrationFlowModule module, Provider ciceroneProvider) {
        this.module = module;
        this.ciceroneProvider = ciceroneProvider;
    }

    public static RegistrationFlowModule_ProvideRegistrationFlowRouterFactory create(
            RegistrationFlowModule module, Provider ciceroneProvider) {
        return new RegistrationFlowModule_ProvideRegistrationFlowRouterFactory(module, ciceroneProvider);
    }

    public static RegistrationFlowRouter provideRegistrationFlowRouter(RegistrationFlowModule instance,
            Cicerone cicerone) {
        // checkNotNullFromProvides throws if the module returns null, so the injected router is
        // never null.
        return Preconditions.checkNotNullFromProvides(instance.provideRegistrationFlowRouter(cicerone));
    }

    @Override
    public RegistrationFlowRouter get() {
        return provideRegistrationFlowRouter(module, (Cicerone) ciceroneProvider.get());
    }
}
