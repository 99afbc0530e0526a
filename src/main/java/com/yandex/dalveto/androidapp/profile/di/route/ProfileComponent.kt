/*
 * Dagger subcomponent for the profile flow. It injects ProfileRouterActivity, opens child
 * component builders for profile editing, area selection and phone change, and exposes the auth
 * error listeners and the editing repository to whoever holds the component. It also implements
 * the phone, SMS verification and auth error dependency interfaces, so the component object itself
 * can be handed out as those dependency sets.
 */
package com.yandex.dalveto.androidapp.profile.di.route

import com.yandex.dalveto.androidapp.auth.keycloak.errors.di.AuthErrorScreenDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.sms.di.SmsVerificationDependencies
import com.yandex.dalveto.androidapp.phone.di.PhoneDependencies
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionComponent
import com.yandex.dalveto.androidapp.profile.di.edit.ProfileEditComponent
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneComponent
import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouterActivity
import dagger.Subcomponent

@Subcomponent(modules = [ProfileDependenciesResolutionModule::class, ProfileModule::class])
interface ProfileComponent : PhoneDependencies, SmsVerificationDependencies, AuthErrorScreenDependencies {

    fun inject(activity: ProfileRouterActivity)

    fun profileEditComponentBuilder(): ProfileEditComponent.Builder
    fun areaSelectionComponentBuilder(): AreaSelectionComponent.Builder
    fun changePhoneComponentBuilder(): ChangePhoneComponent.Builder
    /**
     * These three listeners are supplied by ProfileDependenciesResolutionModule, and each is
     * created through a ChangePhoneFlowInteractor.
     */
    val phoneDuplicationResultListener: AuthErrorResultListener.PhoneDuplication
    val accountWasBannedResultListener: AuthErrorResultListener.AccountWasBanned
    val somethingWentWrongResultListener: AuthErrorResultListener.SomethingWentWrong

    val profileEditingRepository: ProfileEditingRepository

    @Subcomponent.Builder
    interface Builder {
        /**
         * ProfileModule's delegate and phoneScenario constructor parameters have no defaults, so
         * Dagger cannot create the module itself. An instance must be passed here before build().
         */
        fun profileModule(module: ProfileModule): Builder
        fun build(): ProfileComponent
    }
}
