/*
 * Declares the data side of the sign-in flow on top of BaseLoginModel, with the asynchronous steps
 * returned as RxJava Singles.
 */
package com.yandex.dalveto.androidapp.welcome.login

import com.yandex.dalveto.androidapp.resources.user.UserValidation
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportUid
import io.reactivex.Single

interface LoginModel : BaseLoginModel {

    /**
     * Returns null when no account matches the given uid.
     */
    fun getPassportAccount(passportUid: PassportUid): PassportAccount?

    fun shouldShowOnboarding(): Boolean

    fun updateToken(): Single<String>

    fun validateUser(): Single<UserValidation>
}
