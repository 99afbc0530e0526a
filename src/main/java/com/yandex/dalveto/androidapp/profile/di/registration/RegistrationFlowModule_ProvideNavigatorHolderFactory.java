/*
 * Produces the NavigatorHolder from a Cicerone through the module's provideNavigatorHolder. get()
 * resolves the raw Cicerone provider, casts the result and calls the static method. The component
 * calls provideNavigatorHolder directly with its one cached Cicerone, so the holder and the
 * routers share that instance.
 */
package com.yandex.dalveto.androidapp.profile.di.registration;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegistrationFlowModule_ProvideNavigatorHolderFactory implements Factory {
    private final RegistrationFlowModule module;

    private final Provider ciceroneProvider;

    public RegistrationFlowModule_ProvideNavigatorHolderFactory(RegistrationFlowModule module,
            Provider ciceroneProvider) {
        this.module = module;
        this.ciceroneProvider = ciceroneProvider;
    }

    public static RegistrationFlowModule_ProvideNavigatorHolderFactory create(
            RegistrationFlowModule module, Provider ciceroneProvider) {
        return new RegistrationFlowModule_ProvideNavigatorHolderFactory(module, ciceroneProvider);
    }

    public static NavigatorHolder provideNavigatorHolder(RegistrationFlowModule instance,
            Cicerone cicerone) {
        // A null holder from the module is turned into an exception here and is never returned.
        return Preconditions.checkNotNullFromProvides(instance.provideNavigatorHolder(cicerone));
    }

    @Override
    public NavigatorHolder get() {
        return provideNavigatorHolder(module, (Cicerone) ciceroneProvider.get());
    }
}
