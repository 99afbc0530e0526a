/*
 * Saves that onboarding was completed and requests notification permission.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding

import io.reactivex.Completable

internal interface OnboardingModel {

    fun persistOnboardingShown()

    fun requestPostNotificationPermission(): Completable
}
