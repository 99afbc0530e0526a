/*
 * A Dagger subcomponent, built without arguments, that hands the survey screen its ViewModel
 * factory.
 */
package com.yandex.dalveto.androidapp.survey.newbie.di

import androidx.lifecycle.ViewModelProvider

import dagger.Subcomponent

@Subcomponent
interface NewbieSurveyComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): NewbieSurveyComponent
    }

    fun viewModelFactory(): ViewModelProvider.Factory
}
