/*
 * Exposes the profile-edit ViewModel factory, whose Builder takes a ProfileEditModule before
 * build().
 */
package com.yandex.dalveto.androidapp.profile.di.edit

import androidx.lifecycle.ViewModelProvider

interface ProfileEditComponent {

    interface Builder {

        fun build(): ProfileEditComponent

        fun profileEditModule(module: ProfileEditModule): Builder
    }

    fun viewModelFactory(): ViewModelProvider.Factory
}
