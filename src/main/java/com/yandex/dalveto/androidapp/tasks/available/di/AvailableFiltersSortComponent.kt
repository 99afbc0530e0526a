/*
 * Declares the filter-and-sort graph: a builder takes the module, and the built component exposes
 * a ViewModel factory.
 */
package com.yandex.dalveto.androidapp.tasks.available.di

import androidx.lifecycle.ViewModelProvider

internal interface AvailableFiltersSortComponent {
    fun viewModelFactory() : ViewModelProvider.Factory

    interface Builder {
        fun plus(module: AvailableFiltersSortModule): Builder
        fun build(): AvailableFiltersSortComponent
    }
}
