/*
 * Dagger Factory that produces the language selection ViewModel. On each get() it pulls the
 * interactor and the router from their Providers and passes them to
 * LanguageSelectionModule.bindViewModel. The static create builds this factory for the graph, and
 * the static bindViewModel lets a caller that already holds both dependencies skip the providers.
 */
package com.yandex.dalveto.androidapp.profile.di.language;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.profile.domain.interactors.LanguageSelectionInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageSelectionModule_BindViewModelFactory implements Factory<ViewModel> {
    private final LanguageSelectionModule module;

    private final Provider<LanguageSelectionInteractor> languageSelectionInteractorProvider;

    private final Provider<ProfileRouter> routerProvider;

    public LanguageSelectionModule_BindViewModelFactory(LanguageSelectionModule languageSelectionModule, Provider<LanguageSelectionInteractor> languageSelectionInteractorProvider, Provider<ProfileRouter> routerProvider) {
        this.module = languageSelectionModule;
        this.languageSelectionInteractorProvider = languageSelectionInteractorProvider;
        this.routerProvider = routerProvider;
    }

    public static ViewModel bindViewModel(LanguageSelectionModule languageSelectionModule, LanguageSelectionInteractor languageSelectionInteractor, ProfileRouter profileRouter) {
        ViewModel viewModel = languageSelectionModule.bindViewModel(languageSelectionInteractor, profileRouter);
        // Throws a NullPointerException if the module method returns null, so a null never enters
        // the graph.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

    public static LanguageSelectionModule_BindViewModelFactory create(LanguageSelectionModule languageSelectionModule, Provider<LanguageSelectionInteractor> languageSelectionInteractorProvider, Provider<ProfileRouter> routerProvider) {
        return new LanguageSelectionModule_BindViewModelFactory(languageSelectionModule, languageSelectionInteractorProvider, routerProvider);
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Nothing here caches the result, so each call fetches the dependencies again and builds a
        // new presenter; any scoping belongs to whatever wraps this factory.
        return bindViewModel(this.module, this.languageSelectionInteractorProvider.get(), this.routerProvider.get());
    }
}
