/*
 * Callback contract for receiving the reason a user was logged out.
 */
package com.yandex.dalveto.androidapp.profile.domain.listeners

import com.yandex.dalveto.androidapp.resources.user.LogoutReason

interface LogoutListener {
    fun onLogout(reason: LogoutReason)
}
