/*
 * Builds the completion screen's presenter and the factory that creates view models for the
 * completion fragment. The module instance holds the screen's CompletionInput and passes it, with
 * the parent's dependencies, into every presenter it makes. The presenter is returned as a
 * ViewModel so it can sit in the class-to-provider map handed to provideViewModelFactory.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.completion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker
import com.yandex.dalveto.androidapp.profile.presentation.registration.completion.CompletionInput
import com.yandex.dalveto.androidapp.profile.presentation.registration.completion.CompletionPresenter
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor
import ya.ViewModelFactory
import javax.inject.Provider
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * data is fixed when the module is built, so each presenter made by this module instance gets the
 * same input.
 */
class CompletionModule(private val data: CompletionInput) {

    fun providePresenter(
        registrationInteractor: RegistrationInteractor,
        experimentsInteractor: ExperimentsInteractor,
        facebookCampaignInteractor: FacebookCampaignInteractor,
        registrationTracker: RegistrationTracker,
        router: Router
    ): ViewModel {
        // Argument order follows CompletionPresenter's constructor, ending with the input data and
        // the Android main-thread scheduler.
        return CompletionPresenter(
            registrationInteractor,
            experimentsInteractor,
            facebookCampaignInteractor,
            registrationTracker,
            router,
            data,
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * The map links view-model classes to providers, and ViewModelFactory receives it whole. The
     * result is typed as the standard ViewModelProvider.Factory.
     */
    fun provideViewModelFactory(viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(viewModels)
    }
}
