/*
 * Dagger module that registers the profile component as the provider of phone and SMS verification
 * dependencies and wires the phone change flow's result listeners. Each listener provider takes a
 * ChangePhoneFlowInteractor and returns a listener created through it. As a result, results from
 * the phone, SMS verification and auth error screens reach interactor instances that were built
 * from the ProfileRouter and PhoneScenario.
 */
package com.yandex.dalveto.androidapp.profile.di.route

import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.sms.di.SmsVerificationDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener
import com.yandex.dalveto.androidapp.phone.PhoneScenario
import com.yandex.dalveto.androidapp.phone.di.PhoneDependencies
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dependencies.AppDependencies
import dependencies.DependenciesKey
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
abstract class ProfileDependenciesResolutionModule {

    /**
     * Puts the ProfileComponent itself into the AppDependencies map under the PhoneDependencies
     * key. This binding is legal because the component implements that interface, so a lookup by
     * that key yields the component.
     */
    @Binds
    @IntoMap
    @DependenciesKey(PhoneDependencies::class)
    abstract fun phoneDependencies(component: ProfileComponent): AppDependencies

    /**
     * Same binding as above, under the SmsVerificationDependencies key.
     */
    @Binds
    @IntoMap
    @DependenciesKey(SmsVerificationDependencies::class)
    abstract fun smsVerificationDependencies(component: ProfileComponent): AppDependencies

    companion object {

        @JvmStatic
        @Provides
        fun changePhoneFlowInteractor(
            profileRouter: ProfileRouter,
            phoneScenario: PhoneScenario
        ): ChangePhoneFlowInteractor {
            // The third argument is fixed to the Android main-thread scheduler rather than taken
            // from the graph.
            return ChangePhoneFlowInteractor(profileRouter, phoneScenario, AndroidSchedulers.mainThread())
        }

        @JvmStatic
        @Provides
        fun changePhoneResultListener(interactor: ChangePhoneFlowInteractor): PhoneResultListener {
            // The listener is created through the interactor instance passed in, so it stays tied
            // to that particular interactor.
            return interactor.ChangePhoneResultListener()
        }

        @JvmStatic
        @Provides
        fun changePhoneSmsVerificationResultListener(interactor: ChangePhoneFlowInteractor): SmsVerificationResultListener {
            // Follows the same pattern for SMS verification results: the listener is obtained from
            // the injected interactor.
            return interactor.ChangePhoneSmsVerificationResultListener()
        }

        @JvmStatic
        @Provides
        fun accountWasBannedListener(interactor: ChangePhoneFlowInteractor): AuthErrorResultListener.AccountWasBanned {
            // The three auth error listeners below are produced the same way, each from the
            // interactor given to its provider.
            return interactor.AccountWasBannedListener()
        }

        @JvmStatic
        @Provides
        fun phoneDuplicationListener(interactor: ChangePhoneFlowInteractor): AuthErrorResultListener.PhoneDuplication {
            return interactor.PhoneDuplicationListener()
        }

        @JvmStatic
        @Provides
        fun somethingWentWrongListener(interactor: ChangePhoneFlowInteractor): AuthErrorResultListener.SomethingWentWrong {
            return interactor.SomethingWentWrongListener()
        }
    }
}
