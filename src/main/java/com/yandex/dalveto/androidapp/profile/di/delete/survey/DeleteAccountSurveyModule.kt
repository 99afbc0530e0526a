package com.yandex.dalveto.androidapp.profile.di.delete.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.presentation.delete.survey.DeleteAccountSurveyPresenter
import ya.ViewModelFactory

class DeleteAccountSurveyModule {
    /**
     * Typed as ViewModel, not as the presenter, so it can go into the class-keyed map that
     * provideViewModelFactory receives.
     */
    fun provideDeleteAccountSurveyPresenter(
        router: Router
    ): ViewModel {
        // main-thread scheduler
        return DeleteAccountSurveyPresenter(router, yf.a_2.a())
    }

    fun provideViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards zg.a_2<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(viewModels)
    }
}
