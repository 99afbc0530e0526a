/*
 * Creates the survey presenter from a Router and types it as a plain ViewModel. That lets it sit
 * in the class-keyed provider map that provideViewModelFactory wraps into a
 * ViewModelProvider.Factory.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.presentation.delete.survey.DeleteAccountSurveyPresenter
import ya.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider

class DeleteAccountSurveyModule {
    fun provideDeleteAccountSurveyPresenter(
        router: Router
    ): ViewModel {
        // main-thread scheduler
        return DeleteAccountSurveyPresenter(router, AndroidSchedulers.mainThread())
    }

    /**
     * The annotation stops Kotlin from writing the Provider value type as a wildcard in the Java
     * signature of this parameter.
     */
    fun provideViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(viewModels)
    }
}
