/*
 * Supplies the newbie survey's presenter and factory to Dagger. The presenter is added to a
 * class-keyed ViewModel map. The factory wraps that map, so ViewModelProvider can create the
 * presenter by its class.
 */
package com.yandex.dalveto.androidapp.survey.newbie.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.survey.newbie.presentation.NewbieSurveyPresenter
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractor

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import ya.ViewModelFactory as MapViewModelFactory
import viewmodel.ViewModelKey

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Provider

@Module
class NewbieSurveyModule {

    /**
     * The presenter is registered under its own class key, which is the key the fragment later
     * requests. It gets the main-thread scheduler for its Rx work.
     */
    @IntoMap
    @ViewModelKey(NewbieSurveyPresenter::class)
    @Provides
    fun provideNewbiesSurveyPresenter(
        settingsInteractor: SettingsInteractor,
        filtersSortInteractor: AvailableFiltersSortInteractor
    ): ViewModel = NewbieSurveyPresenter(
        settingsInteractor,
        filtersSortInteractor,
        AndroidSchedulers.mainThread()
    )

    @Provides
    fun provideViewModelFactory(map: Map<Class<out ViewModel>,
        @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
        MapViewModelFactory(map)
}
