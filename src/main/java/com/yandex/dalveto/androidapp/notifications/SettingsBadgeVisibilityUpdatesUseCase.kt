/*
 * Merges two tip-visibility streams into a single settings badge flag.
 */
package com.yandex.dalveto.androidapp.notifications

import io.reactivex.functions.BiFunction
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationTipsManager
import io.reactivex.Observable

class SettingsBadgeVisibilityUpdatesUseCase(
    private val notificationTipsManager: NotificationTipsManager,
    private val geoNotificationTipsManager: GeoNotificationTipsManager
) {

    fun settingsBadgeVisibilityUpdates(): Observable<Boolean> {
        // combineLatest emits nothing until both sources have emitted once. Then (false, true)
        // gives true. distinctUntilChanged drops repeats, so a later (true, false) emits nothing.
        return Observable.combineLatest(
            notificationTipsManager.shouldShowTipUpdates(),
            geoNotificationTipsManager.shouldShowTipUpdates(),
            BiFunction { needShowTip1: Boolean, needShowTip2: Boolean -> needShowTip1 || needShowTip2 }
        ).distinctUntilChanged()
    }

}
