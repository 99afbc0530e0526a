/*
 * Keeps the registration flow's Dagger component in a ViewModel so it outlives configuration
 * changes of the activity that requests it. The factory builds a holder from a fresh Keycloak user
 * info request and the chosen auth method. The component is assembled lazily from those two values
 * plus shared services taken from the application's main component.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import auth.AuthServices
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.profile.di.registration.DaggerRegistrationFlowComponent
import com.yandex.dalveto.androidapp.profile.di.registration.RegistrationFlowComponent
import com.yandex.dalveto.androidapp.resources.user.userinfo.KeycloakUserInfoRequest
import com.yandex.dalveto.androidapp.resources.user.userinfo.UserInfoFactory
import com.yandex.dalveto.androidapp.resources.user.userinfo.UserInfoProvider

class RegistrationFlowComponentHolder(
    userInfoProvider: UserInfoProvider,
    authType: AuthServices.Method
) : ViewModel() {

    /**
     * The component is built once, on first access, and reused for the life of this holder, so
     * every later inject call gets the same instance.
     */
    val component: RegistrationFlowComponent by lazy {
        val mainComponent = DalvetoApplication.getInjectManager().mainComponent

        DaggerRegistrationFlowComponent.builder()
            .authType(authType)
            .userInfoProvider(userInfoProvider)
            .userManager(mainComponent.userManager)
            .profileValidator(mainComponent.profileValidator)
            .countryInteractor(mainComponent.countryInteractor)
            .languagesInteractor(mainComponent.languagesInteractor)
            .localeProvider(mainComponent.localeProvider)
            .registrationInteractor(mainComponent.registrationInteractor)
            .experimentsInteractor(mainComponent.experimentsInteractor)
            .logoutInteractor(mainComponent.logoutInteractor)
            .facebookCampaignInteractor(mainComponent.facebookCampaignInteractor)
            .environmentUtils(mainComponent.environmentUtils)
            .applicationReferralRepository(mainComponent.applicationReferralRepository)
            .build()
    }

    companion object {

        private fun createUserInfoProvider(): UserInfoProvider = KeycloakUserInfoRequest(UserInfoFactory())

        /**
         * The initializer runs only when the owner has no holder yet, so a new provider is created
         * once per flow rather than on every recreation.
         */
        fun createFactory(authType: AuthServices.Method) = viewModelFactory {
            initializer {
                RegistrationFlowComponentHolder(
                    createUserInfoProvider(),
                    authType
                )
            }
        }
    }
}
