/*
 * Provides Dagger bindings for the status screen: a saved-state handler, the presenter and a
 * registration tracker. The @Provides methods live in a companion object marked @JvmStatic, so
 * Dagger calls them statically and never needs an instance of the abstract module. The graph
 * supplies every presenter input except the scheduler, which this module fixes.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.di

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.status.KeycloakStatusPresenter
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.KeycloakStatusResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker
import dagger.Module
import dagger.Provides
import auth.AuthServices
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
abstract class KeycloakStatusModule {

    @Module
    companion object {

        /**
         * Keys the handler by the fully qualified class name of KeycloakStatusComponent. A handler
         * built elsewhere with the same name shares that key.
         */
        @Provides
        @JvmStatic
        fun savedStateHandler(): SavedStateHandler =
            SavedStateHandler(KeycloakStatusComponent::class.java.name)

        /**
         * The main-thread scheduler is bound here rather than injected, so a test that needs
         * another scheduler must build the presenter directly.
         */
        @Provides
        @JvmStatic
        fun presenter(
            checkRegistrationStatusInteractor: CheckRegistrationStatusInteractor,
            savedStateHandler: SavedStateHandler,
            smsTimoutInteractor: SmsLimitExceededTimoutInteractor,
            resultListener: KeycloakStatusResultListener
        ): KeycloakStatusPresenter =
            KeycloakStatusPresenter(
                checkRegistrationStatusInteractor = checkRegistrationStatusInteractor,
                savedStateHandler = savedStateHandler,
                smsTimoutInteractor = smsTimoutInteractor,
                resultListener = resultListener,
                mainScheduler = AndroidSchedulers.mainThread()
            )

        /**
         * The tracker is tagged with the KEYCLOAK auth method, matching the method that
         * CheckUserRoleInteractor passes to UserLifecycleTracker.
         */
        @Provides
        @JvmStatic
        fun registrationTracker(): RegistrationTracker =
            RegistrationTracker(authType = AuthServices.Method.KEYCLOAK)
    }
}
