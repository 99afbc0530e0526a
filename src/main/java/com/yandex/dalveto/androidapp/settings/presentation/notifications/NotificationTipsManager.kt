/*
 * Keeps a stored flag for whether to show the notification settings tip. The flag is set on
 * upgrade from a version ranked below 1.10.0, cleared once the settings are opened, and read back
 * as an Observable.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs
import com.yandex.dalveto.androidapp.versions.PlatformVersion
import com.yandex.dalveto.androidapp.versions.VersionUpdateHandler
import io.reactivex.Observable

class NotificationTipsManager(private val prefs: WhatsNewPrefs) : VersionUpdateHandler {
    private fun scheduleTips() = saveToPrefsAndNotify(true)

    fun onNotificationSettingsOpened() = saveToPrefsAndNotify(false)

    private fun saveToPrefsAndNotify(showTip: Boolean) {
        prefs.edit().putShowNotificationSettingsTip(showTip).apply()
    }

    /**
     * newVersion is not used; the decision rests on oldVersion alone.
     */
    override fun onUpgrade(oldVersion: String, newVersion: String) {
        if (PlatformVersion.compareVersions(
                oldVersion,
                "1.10.0"
            ) < 0
        ) {
            scheduleTips()
        }
    }

    fun shouldShowTipUpdates(): Observable<Boolean> = prefs.shouldShowNotificationSettingsTip()
}
