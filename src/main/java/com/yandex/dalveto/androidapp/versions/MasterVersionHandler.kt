/*
 * Fans a single version-upgrade event out to four handlers while being one VersionUpdateHandler
 * itself, so callers hold one object; onUpgrade passes the same old and new version strings to
 * each.
 */
package com.yandex.dalveto.androidapp.versions

import com.yandex.dalveto.androidapp.money.activities.views.cards.MoneyTipsManager
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MoneyMobileTipsManager
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationTipsManager
import com.yandex.dalveto.androidapp.support.hints.common.data.MapButtonHintMigration

internal class MasterVersionHandler(
    notificationTipsManager: NotificationTipsManager,
    moneyMobileTipsManager: MoneyMobileTipsManager,
    moneyTipsManager: MoneyTipsManager,
    mapButtonHintMigration: MapButtonHintMigration
) : VersionUpdateHandler {

    /**
     * Handlers run in this list order, and an exception thrown by one stops the ones after it.
     */
    private val handlers: List<VersionUpdateHandler> = listOf(
        notificationTipsManager,
        moneyMobileTipsManager,
        moneyTipsManager,
        mapButtonHintMigration
    )

    override fun onUpgrade(oldVersion: String, newVersion: String) {
        handlers.forEach { handler ->
            handler.onUpgrade(oldVersion, newVersion)
        }
    }

}
