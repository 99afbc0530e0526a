/*
 * Dagger subcomponent for the main settings screen that exposes only the map-backed ViewModel
 * factory assembled by SettingsModule.
 */
package com.yandex.dalveto.androidapp.settings.di

import androidx.lifecycle.ViewModelProvider
import dagger.Subcomponent

@Subcomponent(modules = [SettingsModule::class])
interface SettingsComponent {

    fun viewModelFactory(): ViewModelProvider.Factory

    @Subcomponent.Builder
    interface Builder {

        fun build(): SettingsComponent
    }
}
