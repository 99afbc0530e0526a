/*
 * A Dagger subcomponent for editing one local config. Its builder must be given an
 * EditLocalConfigModule, which carries the config id, before build() returns the ViewModel
 * factory.
 */
package com.yandex.dalveto.androidapp.developer_options.di

import androidx.lifecycle.ViewModelProvider
import dagger.Subcomponent

@Subcomponent(modules = [EditLocalConfigModule::class])
internal interface EditLocalConfigComponent {

    fun viewModelFactory(): ViewModelProvider.Factory

    @Subcomponent.Builder
    interface Builder {
        fun module(module: EditLocalConfigModule): Builder
        fun build(): EditLocalConfigComponent
    }
}
