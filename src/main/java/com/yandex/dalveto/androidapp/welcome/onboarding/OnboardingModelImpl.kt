/*
 * Implements the onboarding model with injected preferences and a permission requester. All fields
 * are filled from the component in init, before any method runs. The permission request is
 * returned as a Completable and is not subscribed here.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding

import android.content.Context
import com.yandex.dalveto.androidapp.core.permissions.PermissionRequests
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent
import com.yandex.dalveto.androidapp.preferences.OnboardingPreferences
import javax.inject.Inject
import io.reactivex.Completable

internal class OnboardingModelImpl(injector: DalvetoApplicationComponent) : OnboardingModel {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferences: OnboardingPreferences

    @Inject
    lateinit var permissionsRequester: PermissionsRequester

    init {
        // Must run before either method, because both use lateinit fields that only injection
        // assigns.
        injector.inject(this)
    }

    override fun persistOnboardingShown() {
        preferences.edit().setOnboardingCompleted().apply()
    }

    override fun requestPostNotificationPermission(): Completable =
        permissionsRequester.requestEach(PermissionRequests.postNotifications(false))
}
