/*
 * A Dagger subcomponent for the local config list screen. build() takes no arguments and returns
 * the screen's ViewModel factory.
 */
package com.yandex.dalveto.androidapp.developer_options.di

import androidx.lifecycle.ViewModelProvider
import dagger.Subcomponent

@Subcomponent(modules = [LocalConfigModule::class])
internal interface LocalConfigComponent {

    fun viewModelFactory(): ViewModelProvider.Factory

    @Subcomponent.Builder
    interface Builder {
        fun build(): LocalConfigComponent
    }

}
