package com.yandex.dalveto.androidapp.welcome.login

import com.yandex.passport.api.PassportLoginResult

/**
 * What the Passport sign-in screen tells its presenter.
 */
interface BaseLoginPresenter {

    fun onViewResumed(isAlive: Boolean)

    fun onViewPaused()

    fun onPassportAccountChosen(loginResult: PassportLoginResult)

    fun onPassportActivityCanceled()
}
