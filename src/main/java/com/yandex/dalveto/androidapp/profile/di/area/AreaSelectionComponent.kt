/*
 * Component contract that exposes a ViewModelProvider.Factory, built after its Builder receives an
 * AreaSelectionModule.
 */
package com.yandex.dalveto.androidapp.profile.di.area

import androidx.lifecycle.ViewModelProvider

interface AreaSelectionComponent {

    fun viewModelFactory(): ViewModelProvider.Factory

    interface Builder {
        fun areaSelectionModule(module: AreaSelectionModule): Builder
        fun build(): AreaSelectionComponent
    }
}
