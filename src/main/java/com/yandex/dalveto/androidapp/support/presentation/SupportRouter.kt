/*
 * A Cicerone router that adds exiting with an unknown-error toast and passes navigation tracking
 * to support screens.
 */
package com.yandex.dalveto.androidapp.support.presentation

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts2

open class SupportRouter(private val stringsProvider: StringsProvider) : Router() {

    /**
     * Only SupportScreen instances track themselves; any other screen is skipped without error.
     */
    private fun trackNavigationEvent(screen: Screen) {
        if (screen is SupportScreen) {
            screen.trackNavigationEvent()
        }
    }

    /**
     * Calls exit() first, then shows the unknown-error string as a toast.
     */
    open fun exitWithMessage() {
        exit()
        Toasts2.show(stringsProvider.getString(R.string.error_unknown), 0)
    }


    fun trackEvent(screen: Screen) {
        trackNavigationEvent(screen)
    }

}
