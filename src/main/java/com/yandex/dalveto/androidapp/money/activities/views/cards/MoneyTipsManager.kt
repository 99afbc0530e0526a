/*
 * Keeps the show-money-tip preference and notifies in-process listeners whenever it changes. After
 * an upgrade from a version that compareVersions ranks below 2.1.0, the tip is switched on, and
 * disableMoneyTips switches it off. Each change is written to preferences first and then broadcast
 * locally with ACTION.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs
import com.yandex.dalveto.androidapp.versions.PlatformVersion
import com.yandex.dalveto.androidapp.versions.VersionUpdateHandler

class MoneyTipsManager(private val context: Context, private val prefs: WhatsNewPrefs) : VersionUpdateHandler {

    override fun onUpgrade(oldVersion: String, newVersion: String) {
        if (PlatformVersion.compareVersions(oldVersion, "2.1.0") < 0) {
            saveToPrefsAndNotify(true)
        }
    }

    fun shouldShowTip() = prefs.shouldShowMoneyTip()

    fun disableMoneyTips() {
        saveToPrefsAndNotify(false)
    }

    private fun saveToPrefsAndNotify(value: Boolean) {
        prefs.edit().putShowMoneyTip(value).apply()
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION))
    }

    companion object {
        const val ACTION = "money.opened"
    }
}
