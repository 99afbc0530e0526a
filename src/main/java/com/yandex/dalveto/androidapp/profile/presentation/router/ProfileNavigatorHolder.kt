/*
 * Passes setting and removing of the navigator straight to the wrapped holder; being open,
 * subclasses can override these calls.
 */
package com.yandex.dalveto.androidapp.profile.presentation.router

import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder

open class ProfileNavigatorHolder(private val holder: NavigatorHolder) : NavigatorHolder {

    override fun removeNavigator() {
        holder.removeNavigator()
    }

    override fun setNavigator(navigator: Navigator) {
        holder.setNavigator(navigator)
    }
}
