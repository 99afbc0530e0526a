package com.yandex.dalveto.androidapp.installsource.android

/**
 * Which app store installed this app.
 */
interface InstallerInfoProvider {

    /**
     * The installing app's package name; null when the app was not installed by a store.
     */
    fun getInstallerPackageName(): String?
}
