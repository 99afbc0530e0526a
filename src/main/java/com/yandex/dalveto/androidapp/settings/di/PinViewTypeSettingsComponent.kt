/*
 * Dagger subcomponent for the pin view type settings screen. It exposes only the ViewModel
 * factory, and its builder needs no inputs.
 */
package com.yandex.dalveto.androidapp.settings.di

import androidx.lifecycle.ViewModelProvider
import dagger.Subcomponent

@Subcomponent(modules = [PinViewTypeSettingsModule::class])
interface PinViewTypeSettingsComponent {

    fun viewModelFactory(): ViewModelProvider.Factory

    @Subcomponent.Builder
    interface Builder {

        fun build(): PinViewTypeSettingsComponent
    }
}
