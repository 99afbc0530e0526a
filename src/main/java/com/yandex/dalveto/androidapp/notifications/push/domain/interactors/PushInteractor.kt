package com.yandex.dalveto.androidapp.notifications.push.domain.interactors

import com.yandex.dalveto.androidapp.notifications.push.domain.entity.Badge
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

interface PushInteractor {

    /**
     * Shows the badge's count on the app icon, or removes it for a zero count. While the app is
     * open the worker sees the counts in it, so the badge is removed unless force is set.
     */
    fun refreshBadges(badge: Badge, force: Boolean): Completable

    /**
     * Recounts the badge from the local active tasks and unread messages whenever either changes,
     * until disposed.
     */
    fun subscribeToBadgeNotificationChanges(): Disposable
}
