/*
 * Supplies the ViewModel factory for the pin view type settings screen. The presenter is
 * registered in a map keyed by its class, and the factory creates ViewModels by looking them up in
 * that map.
 */
package com.yandex.dalveto.androidapp.settings.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.settings.presentation.pin.PinViewTypeSettingsPresenter
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import mainthread.MainThreadSchedulers
import ya.ViewModelFactory as MapViewModelFactory
import viewmodel.ViewModelKey

@Module
class PinViewTypeSettingsModule {

    @Provides
    fun provideViewModelFactory(map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return MapViewModelFactory(map)
    }

    @Provides
    @IntoMap
    @ViewModelKey(PinViewTypeSettingsPresenter::class)
    fun provideViewModel(settingsInteractor: SettingsInteractor): ViewModel {
        // With no scope annotation, a new presenter is built each time the provider is invoked,
        // and it always gets the main-thread scheduler.
        return PinViewTypeSettingsPresenter(settingsInteractor, MainThreadSchedulers.mainThread())
    }
}
