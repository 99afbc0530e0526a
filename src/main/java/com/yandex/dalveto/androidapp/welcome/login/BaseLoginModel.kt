package com.yandex.dalveto.androidapp.welcome.login

import android.content.Intent
import com.yandex.dalveto.androidapp.resources.User
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportUid
import io.reactivex.Single

/**
 * The Passport account and the user behind it, as the sign-in presenters use them.
 */
interface BaseLoginModel {

    fun hasUid(): Boolean

    fun switchUser(uid: PassportUid)

    fun tryAutoLogin(): Single<PassportAccount>

    fun createChooseAccountIntent(): Single<Intent>

    fun fetchUser(): Single<User>

    fun logout(logoutReason: LogoutReason)
}
