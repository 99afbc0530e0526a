/*
 * Produces the LanguagesFlowRouter from a Cicerone through the module's
 * provideLanguagesFlowRouter, either via a provider-backed get() or via the static method the
 * component calls when it injects the fragment.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages;

import com.github.terrakok.cicerone.Cicerone;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LanguagesFlowModule_ProvideLanguagesFlowRouterFactory implements Factory<LanguagesFlowRouter> {
    private final LanguagesFlowModule module;

    private final Provider ciceroneProvider;

    public LanguagesFlowModule_ProvideLanguagesFlowRouterFactory(LanguagesFlowModule module,
                                                                 Provider ciceroneProvider) {
        this.module = module;
        this.ciceroneProvider = ciceroneProvider;
    }

    @Override
    public LanguagesFlowRouter get() {
        // Reads the Cicerone from the provider on every call and keeps no result, so repeated
        // calls may return distinct routers.
        return provideLanguagesFlowRouter(module, (Cicerone) ciceroneProvider.get());
    }

    public static LanguagesFlowModule_ProvideLanguagesFlowRouterFactory create(
            LanguagesFlowModule module, Provider ciceroneProvider) {
        return new LanguagesFlowModule_ProvideLanguagesFlowRouterFactory(module, ciceroneProvider);
    }

    public static LanguagesFlowRouter provideLanguagesFlowRouter(LanguagesFlowModule instance,
                                                                 Cicerone cicerone) {
        // Fails with NullPointerException if the module returns null, so injection never stores a
        // null router in the fragment.
        return Preconditions.checkNotNullFromProvides(instance.provideLanguagesFlowRouter(cicerone));
    }
}
