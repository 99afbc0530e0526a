/*
 * Supplies the support screen's view model and a view-model factory. The module is built with an
 * optional start destination, which it stores and hands to each SupportPresenter it creates. The
 * destination chosen when the module is constructed therefore sets where that presenter begins,
 * and a null value is passed on unchanged. provideViewModel combines the injected interactors,
 * router, tracker, config, strings provider and web router with the Android main-thread scheduler.
 */
package com.yandex.dalveto.androidapp.support.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker
import com.yandex.dalveto.androidapp.support.domain.interactors.SupportInteractor
import com.yandex.dalveto.androidapp.support.presentation.SupportRouter
import com.yandex.dalveto.androidapp.support.presentation.support.SupportConfig
import com.yandex.dalveto.androidapp.support.presentation.support.SupportDestination
import com.yandex.dalveto.androidapp.support.presentation.support.SupportPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider
import ya.ViewModelFactory
import web.WebRouter

/**
 * startDestination is nullable and is forwarded as is; this module does not check or transform it.
 */
class SupportModule(private val startDestination: SupportDestination?) {

    fun provideViewModel(
        supportInteractor: SupportInteractor,
        userHappinessInteractor: UserHappinessInteractor,
        contactUsInteractor: ContactUsInteractor,
        feedbackTracker: FeedbackTracker,
        router: SupportRouter,
        supportConfig: SupportConfig,
        stringsProvider: StringsProvider,
        webRouter: WebRouter
    ): ViewModel {
        // Arguments are passed by position, and router comes before feedbackTracker here although
        // the method's parameters list them the other way round. Any reordering must follow
        // SupportPresenter's constructor, not this signature.
        return SupportPresenter(
            supportInteractor,
            userHappinessInteractor,
            contactUsInteractor,
            router,
            feedbackTracker,
            stringsProvider,
            supportConfig,
            startDestination,
            AndroidSchedulers.mainThread(),
            webRouter
        )
    }

    /**
     * Works the same as in OtherModule: it receives the class-to-provider map and wraps it in a
     * ViewModelFactory.
     */
    fun provideViewModelFactory(map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(map)
    }

}
