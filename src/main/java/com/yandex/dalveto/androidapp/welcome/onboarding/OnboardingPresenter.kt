/*
 * Receives the onboarding screen's button clicks, page selections and destruction.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding

internal interface OnboardingPresenter {

    fun onNextButtonClicked()

    fun onSkipButtonClicked()

    fun onDestroy()

    fun onPageSelected(position: Int)
}
