/*
 * Adapts DeleteAccountSurveyModule.provideDeleteAccountSurveyPresenter to the Provider interface
 * so the presenter is built on demand. The survey component hands it a Router provider. Each get()
 * pulls a Router and calls the module again, and the result is typed as ViewModel to fit the
 * class-to-provider map. A null returned by the module fails with an exception.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.survey;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DeleteAccountSurveyModule_ProvideDeleteAccountSurveyPresenterFactory implements Factory<ViewModel> {
    private final DeleteAccountSurveyModule module;

    private final Provider<Router> routerProvider;

    public DeleteAccountSurveyModule_ProvideDeleteAccountSurveyPresenterFactory(DeleteAccountSurveyModule module, Provider<Router> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    @Override
    public ViewModel get() {
        // The Router is fetched at get() time, not in the constructor, so routerProvider is not
        // touched until a presenter is actually requested.
        return provideDeleteAccountSurveyPresenter(module, routerProvider.get());
    }

    public static DeleteAccountSurveyModule_ProvideDeleteAccountSurveyPresenterFactory create(DeleteAccountSurveyModule module,
                                                                                              Provider<Router> routerProvider) {
        return new DeleteAccountSurveyModule_ProvideDeleteAccountSurveyPresenterFactory(module, routerProvider);
    }

    /**
     * This static form serves callers that already hold a Router; it skips the provider but keeps
     * the null check.
     */
    public static ViewModel provideDeleteAccountSurveyPresenter(DeleteAccountSurveyModule instance,
                                                                Router router) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeleteAccountSurveyPresenter(router));
    }
}
