/*
 * A Dagger subcomponent for the events history screen. Its builder needs no module argument, so
 * build() directly yields the ViewModel factory.
 */
package com.yandex.dalveto.androidapp.developer_options.di

import androidx.lifecycle.ViewModelProvider
import dagger.Subcomponent

@Subcomponent(modules = [EventsHistroryModule::class])
internal interface EventsHistoryComponent {

    fun viewModelFactory(): ViewModelProvider.Factory

    @Subcomponent.Builder
    interface Builder {
        fun build(): EventsHistoryComponent
    }

}
