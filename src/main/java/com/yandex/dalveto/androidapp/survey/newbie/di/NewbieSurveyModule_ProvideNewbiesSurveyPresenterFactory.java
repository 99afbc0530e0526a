/*
 * Supplies the ViewModel built by NewbieSurveyModule.provideNewbiesSurveyPresenter to the Dagger
 * graph. The factory keeps the module plus providers for the settings interactor and the available
 * filters/sort interactor. Each get fetches both interactors and passes them, with the module, to
 * the static provideNewbiesSurveyPresenter. That method calls the module and rejects a null
 * result. Callers that already hold the dependencies can use the static method without a factory
 * instance.
 */
package com.yandex.dalveto.androidapp.survey.newbie.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewbieSurveyModule_ProvideNewbiesSurveyPresenterFactory implements Factory<ViewModel> {
    private final NewbieSurveyModule module;

    private final Provider<SettingsInteractor> settingsInteractorProvider;

    private final Provider<AvailableFiltersSortInteractor> filtersSortInteractorProvider;

    public NewbieSurveyModule_ProvideNewbiesSurveyPresenterFactory(NewbieSurveyModule module,
            Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<AvailableFiltersSortInteractor> filtersSortInteractorProvider) {
        this.module = module;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.filtersSortInteractorProvider = filtersSortInteractorProvider;
    }

    public static NewbieSurveyModule_ProvideNewbiesSurveyPresenterFactory create(
            NewbieSurveyModule module, Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<AvailableFiltersSortInteractor> filtersSortInteractorProvider) {
        return new NewbieSurveyModule_ProvideNewbiesSurveyPresenterFactory(module, settingsInteractorProvider, filtersSortInteractorProvider);
    }

    public static ViewModel provideNewbiesSurveyPresenter(NewbieSurveyModule module,
            SettingsInteractor settingsInteractor,
            AvailableFiltersSortInteractor filtersSortInteractor) {
        // checkNotNullFromProvides throws if the module method returns null, so a null ViewModel
        // never reaches the graph.
        return Preconditions.checkNotNullFromProvides(module.provideNewbiesSurveyPresenter(settingsInteractor, filtersSortInteractor));
    }

    @Override public ViewModel get() {
        // Nothing is cached here; every get calls both providers and the module method again.
        return provideNewbiesSurveyPresenter(module, settingsInteractorProvider.get(), filtersSortInteractorProvider.get());
    }
}
