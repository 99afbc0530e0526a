/*
 * Supplies the Other screen's view model and a factory for view models. provideOtherPresenter
 * gives an OtherPresenter the four injected collaborators plus the Android main-thread scheduler.
 * provideViewModelFactory wraps a map from view-model classes to providers in a ViewModelFactory.
 */
package com.yandex.dalveto.androidapp.support.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherInteractor
import com.yandex.dalveto.androidapp.support.presentation.SupportRouter
import com.yandex.dalveto.androidapp.support.presentation.other.OtherPresenter
import com.yandex.dalveto.androidapp.support.referral.ReferralInteractor
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider
import ya.ViewModelFactory

class OtherModule {

    fun provideOtherPresenter(
        otherInteractor: OtherInteractor,
        referralInteractor: ReferralInteractor,
        supportedVersionChecker: SupportedVersionChecker,
        router: SupportRouter
    ): ViewModel {
        // The presenter is returned typed as ViewModel rather than OtherPresenter, which matches
        // the value type of the provider map that provideViewModelFactory receives.
        return OtherPresenter(otherInteractor, referralInteractor, supportedVersionChecker, router, AndroidSchedulers.mainThread())
    }

    fun provideViewModelFactory(map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(map)
    }

}
