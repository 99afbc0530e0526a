/*
 * Supplies the flow's Cicerone by passing the main router and initial state, read from two
 * providers, to the module's provideCicerone method, and rejects a null result. The factory does
 * not cache: each get() reads both providers and calls the module again, so callers needing one
 * instance wrap it, as the component does with DoubleCheck.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages;

import com.github.terrakok.cicerone.Cicerone;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LanguagesFlowModule_ProvideCiceroneFactory implements Factory<Cicerone> {
    private final LanguagesFlowModule module;

    private final Provider mainRouterProvider;

    private final Provider stateProvider;

    public LanguagesFlowModule_ProvideCiceroneFactory(LanguagesFlowModule module,
                                                      Provider mainRouterProvider, Provider stateProvider) {
        this.module = module;
        this.mainRouterProvider = mainRouterProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public Cicerone get() {
        // The providers are raw, so these casts are unchecked; a provider holding another type
        // fails here with ClassCastException.
        return provideCicerone(module, (MainSmartRouter) mainRouterProvider.get(), (LanguagesFlowState) stateProvider.get());
    }

    public static LanguagesFlowModule_ProvideCiceroneFactory create(LanguagesFlowModule module,
                                                                    Provider mainRouterProvider, Provider stateProvider) {
        return new LanguagesFlowModule_ProvideCiceroneFactory(module, mainRouterProvider, stateProvider);
    }

    public static Cicerone provideCicerone(LanguagesFlowModule instance, MainSmartRouter mainRouter,
                                           LanguagesFlowState initialState) {
        // Static entry point that skips the providers; if the module returns null, Dagger's
        // checkNotNullFromProvides throws NullPointerException instead of passing null on.
        return Preconditions.checkNotNullFromProvides(instance.provideCicerone(mainRouter, initialState));
    }
}
