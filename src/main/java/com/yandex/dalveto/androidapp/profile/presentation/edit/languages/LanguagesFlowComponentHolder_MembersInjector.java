/*
 * Fills four fields of a LanguagesFlowComponentHolder from providers stored at construction: the
 * main smart router, the languages interactor, the locale provider and the worker update
 * interactor. The target is a holder rather than a fragment, but injection works the same way.
 * injectMembers reads each provider once per call and passes the value to the matching static
 * setter, which assigns the field directly. No setter checks for null, and each call overwrites
 * earlier values.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguagesFlowComponentHolder_MembersInjector implements MembersInjector<LanguagesFlowComponentHolder> {
    private final Provider<LanguagesInteractor> languagesInteractorProvider;
    /**
     * Unlike the other fields, this one has no Provider suffix in its name, yet it still holds a
     * Provider; this.localeProvider.get() in injectMembers yields the LocaleProvider itself.
     */
    private final Provider<LocaleProvider> localeProvider;
    private final Provider<MainSmartRouter> mainSmartRouterProvider;
    private final Provider<UpdateWorkerInteractor> updateWorkerInteractorProvider;

    /**
     * The parameter order (router, languages interactor, locale, worker update) differs from the
     * field declaration order and matches what create forwards.
     */
    public LanguagesFlowComponentHolder_MembersInjector(Provider<MainSmartRouter> mainSmartRouterProvider, Provider<LanguagesInteractor> languagesInteractorProvider, Provider<LocaleProvider> localeProvider, Provider<UpdateWorkerInteractor> updateWorkerInteractorProvider) {
        this.mainSmartRouterProvider = mainSmartRouterProvider;
        this.languagesInteractorProvider = languagesInteractorProvider;
        this.localeProvider = localeProvider;
        this.updateWorkerInteractorProvider = updateWorkerInteractorProvider;
    }

    public static MembersInjector<LanguagesFlowComponentHolder> create(Provider<MainSmartRouter> mainSmartRouterProvider, Provider<LanguagesInteractor> languagesInteractorProvider, Provider<LocaleProvider> localeProvider, Provider<UpdateWorkerInteractor> updateWorkerInteractorProvider) {
        return new LanguagesFlowComponentHolder_MembersInjector(mainSmartRouterProvider, languagesInteractorProvider, localeProvider, updateWorkerInteractorProvider);
    }

    public static void injectLanguagesInteractor(LanguagesFlowComponentHolder languagesFlowComponentHolder, LanguagesInteractor languagesInteractor) {
        languagesFlowComponentHolder.languagesInteractor = languagesInteractor;
    }

    public static void injectLocaleProvider(LanguagesFlowComponentHolder languagesFlowComponentHolder, LocaleProvider localeProvider) {
        languagesFlowComponentHolder.localeProvider = localeProvider;
    }

    public static void injectMainSmartRouter(LanguagesFlowComponentHolder languagesFlowComponentHolder, MainSmartRouter mainSmartRouter) {
        languagesFlowComponentHolder.mainSmartRouter = mainSmartRouter;
    }

    public static void injectUpdateWorkerInteractor(LanguagesFlowComponentHolder languagesFlowComponentHolder, UpdateWorkerInteractor updateWorkerInteractor) {
        languagesFlowComponentHolder.updateWorkerInteractor = updateWorkerInteractor;
    }

    /**
     * Values are fetched in constructor order. If one get throws, the fields set before it stay
     * set and the later ones keep their previous values.
     */
    public void injectMembers(LanguagesFlowComponentHolder languagesFlowComponentHolder) {
        injectMainSmartRouter(languagesFlowComponentHolder, (MainSmartRouter) this.mainSmartRouterProvider.get());
        injectLanguagesInteractor(languagesFlowComponentHolder, (LanguagesInteractor) this.languagesInteractorProvider.get());
        injectLocaleProvider(languagesFlowComponentHolder, (LocaleProvider) this.localeProvider.get());
        injectUpdateWorkerInteractor(languagesFlowComponentHolder, (UpdateWorkerInteractor) this.updateWorkerInteractorProvider.get());
    }
}
