/*
 * Keeps per-method session ids in step with auth events: each login stores a newly generated
 * string id for the login method, and any logout drops all stored ids whatever its reason.
 */
package com.yandex.dalveto.androidapp.auth

import com.yandex.dalveto.androidapp.utils.IdGenerator
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import com.yandex.dalveto.androidapp.resources.user.UserManager
import auth.AuthListener
import auth.AuthServices

class AuthSessionWatcher(private val userManager: UserManager, private val idGenerator: IdGenerator): AuthListener,
    LogoutListener {
    override fun onLogin(type: AuthServices.Method) {
        userManager.setSessionId(type, idGenerator.generateStringId())
    }

    override fun onLogout(reason: LogoutReason) {
        userManager.dropSessionIds()
    }
}
