/*
 * Declares the router's navigation operations: going to, replacing or returning to screens given
 * as DalvetoScreen objects or numeric ids, and opening UriDestination targets with an optional
 * newChain flag and result callbacks.
 */
package com.yandex.dalveto.androidapp

import com.yandex.dalveto.androidapp.deeplinks.UriDestination

interface MainSmartRouter {
    fun navigateTo(screen: DalvetoScreen)
    fun navigateTo(screenId: Int)
    fun replaceScreen(screen: DalvetoScreen)
    fun replaceScreen(screenId: Int)
    fun replaceScreen(screenId: Int, newChain: Boolean)
    fun back()
    fun backTo(screen: DalvetoScreen)
    fun initScreen(screenId: Int)
    fun navigateTo(urlData: UriDestination, newChain: Boolean = false, callback: (Boolean, Boolean) -> Unit)
    fun navigateTo(urlData: UriDestination, newChain: Boolean = false, listener: (Boolean) -> Unit)
    /**
     * This delegates with a no-op listener, so the navigation result is discarded.
     */
    fun navigateTo(uri: UriDestination, newChain: Boolean = false) {
        // A lambda with no declared parameters can take at most one implicit parameter, so this
        // call resolves to the single-Boolean listener overload, not the two-Boolean callback one.
        navigateTo(uri, newChain) { /*no-op*/
        }
    }
    fun initScreen(urlData: UriDestination, newChain: Boolean = false, callback: (Boolean, Boolean) -> Unit)
}
