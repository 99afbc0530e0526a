/*
 * Asks the package manager which package installed this app, using install-source info on Android
 * R and later and the older deprecated call before that.
 */
package com.yandex.dalveto.androidapp.installsource.android

import android.content.Context
import android.os.Build

class InstallerInfoProviderImpl(private val context: Context) : InstallerInfoProvider {
    @Suppress("DEPRECATION")
    override fun getInstallerPackageName(): String? = context.packageManager.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getInstallSourceInfo("com.yandex.dalveto.androidapp").installingPackageName
        } else {
            getInstallerPackageName("com.yandex.dalveto.androidapp")
        }
    }
}
