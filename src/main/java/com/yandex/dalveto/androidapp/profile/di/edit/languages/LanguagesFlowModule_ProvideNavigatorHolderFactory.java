/*
 * Produces the NavigatorHolder from a Cicerone through the module's provideNavigatorHolder, either
 * via a provider-backed get() or via the static method the component calls when it injects the
 * fragment.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LanguagesFlowModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
    private final LanguagesFlowModule module;

    private final Provider ciceroneProvider;

    public LanguagesFlowModule_ProvideNavigatorHolderFactory(LanguagesFlowModule module,
                                                             Provider ciceroneProvider) {
        this.module = module;
        this.ciceroneProvider = ciceroneProvider;
    }

    @Override
    public NavigatorHolder get() {
        // The provider is read on every call with no caching; the cast assumes the provider yields
        // a Cicerone.
        return provideNavigatorHolder(module, (Cicerone) ciceroneProvider.get());
    }

    public static LanguagesFlowModule_ProvideNavigatorHolderFactory create(
            LanguagesFlowModule module, Provider ciceroneProvider) {
        return new LanguagesFlowModule_ProvideNavigatorHolderFactory(module, ciceroneProvider);
    }

    public static NavigatorHolder provideNavigatorHolder(LanguagesFlowModule instance,
                                                         Cicerone cicerone) {
        // A null holder from the module raises NullPointerException here, before the fragment
        // receives it.
        return Preconditions.checkNotNullFromProvides(instance.provideNavigatorHolder(cicerone));
    }
}
