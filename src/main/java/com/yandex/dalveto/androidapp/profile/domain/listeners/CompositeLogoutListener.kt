/*
 * Forwards each logout, with its reason, to every wrapped LogoutListener in list order; the vararg
 * constructor only gathers listeners into that list.
 */
package com.yandex.dalveto.androidapp.profile.domain.listeners

import com.yandex.dalveto.androidapp.resources.user.LogoutReason

class CompositeLogoutListener(
    private val listeners: List<LogoutListener>


) : LogoutListener {

    constructor(vararg listeners: LogoutListener) : this(listeners.toList())

    override fun onLogout(reason: LogoutReason) {
        listeners.forEach { it.onLogout(reason) }
    }
}
