/*
 * Derives the flow's Router from a Cicerone by delegating to the module's provideFlowRouter,
 * taking the Cicerone from a provider on each get().
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages;

import com.github.terrakok.cicerone.Cicerone;
import com.yandex.crowd.core.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LanguagesFlowModule_ProvideFlowRouterFactory implements Factory<Router> {
    private final LanguagesFlowModule module;

    private final Provider ciceroneProvider;

    public LanguagesFlowModule_ProvideFlowRouterFactory(LanguagesFlowModule module,
                                                        Provider ciceroneProvider) {
        this.module = module;
        this.ciceroneProvider = ciceroneProvider;
    }

    @Override
    public Router get() {
        // Nothing is cached here: each call reads the provider and calls the module again.
        return provideFlowRouter(module, (Cicerone) ciceroneProvider.get());
    }

    public static LanguagesFlowModule_ProvideFlowRouterFactory create(LanguagesFlowModule module,
                                                                      Provider ciceroneProvider) {
        return new LanguagesFlowModule_ProvideFlowRouterFactory(module, ciceroneProvider);
    }

    /**
     * Static path the component uses directly with its cached Cicerone; a null from the module
     * raises NullPointerException through Dagger's checkNotNullFromProvides rather than reaching
     * the caller.
     */
    public static Router provideFlowRouter(LanguagesFlowModule instance, Cicerone cicerone) {
        return Preconditions.checkNotNullFromProvides(instance.provideFlowRouter(cicerone));
    }
}
