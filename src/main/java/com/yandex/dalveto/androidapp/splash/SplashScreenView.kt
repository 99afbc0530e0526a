/*
 * Callbacks the presenter uses to navigate onward or to show the missing-cache dialog.
 */
package com.yandex.dalveto.androidapp.splash

interface SplashScreenView {
    fun finishSetup(showLogin: Boolean, showOnboarding: Boolean)
    fun showMissingCacheDialog()
}
