/*
 * Component exposing the ViewModel factory; its Builder needs the module before build.
 */
package com.yandex.dalveto.androidapp.complains.di

import androidx.lifecycle.ViewModelProvider

interface RequesterComplaintsComponent {

    fun viewModelFactory(): ViewModelProvider.Factory

    interface Builder {

        fun module(module: RequesterComplaintsModule): Builder

        fun build(): RequesterComplaintsComponent
    }
}
