/*
 * Fans a single login event out to every wrapped LoginListener, calling each in list order with
 * the same auth method.
 */
package com.yandex.dalveto.androidapp.profile.domain.listeners

import auth.AuthServices
import auth.LoginListener

class CompositeLoginListener(
    private val listeners: List<LoginListener>
) : LoginListener {

    constructor(vararg listeners: LoginListener) : this(listeners.toList())

    override fun onLogin(type: AuthServices.Method) {
        listeners.forEach { it.onLogin(type) }
    }
}
