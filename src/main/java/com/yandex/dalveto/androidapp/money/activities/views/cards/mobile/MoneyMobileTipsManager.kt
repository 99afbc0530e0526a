/*
 * On upgrade from a version older than the threshold, clears the stored mobile-money tip flag.
 * shouldShowTip reads that flag from the same prefs.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards.mobile

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs
import com.yandex.dalveto.androidapp.versions.PlatformVersion
import com.yandex.dalveto.androidapp.versions.VersionUpdateHandler

class MoneyMobileTipsManager(
    private val prefs: WhatsNewPrefs
) : VersionUpdateHandler {

    override fun onUpgrade(oldVersion: String, newVersion: String) {
        if (PlatformVersion.compareVersions(oldVersion, "1.21.0") < 0) {
            prefs.edit()
                .removeShowMobileMoneyTip()
                .apply()
        }
    }

    fun shouldShowTip() = prefs.shouldShowMobileMoneyTip()
}
