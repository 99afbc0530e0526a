/*
 * Keeps the app icon badge in step with local data. subscribeToBadgeNotificationChanges listens
 * for local broadcasts about assignment and message changes. On each one, and once at the start,
 * it recounts through localBadge and hands the result to refreshBadges, which either posts or
 * cancels the badge notification.
 */
package com.yandex.dalveto.androidapp.notifications.push.domain.interactors

import com.yandex.dalveto.androidapp.ApplicationStateWatcher
import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor
import com.yandex.dalveto.androidapp.messages.os.MessagesSyncIntent
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.Badge
import com.yandex.dalveto.androidapp.notifications.push.domain.gateways.BadgeNotificationManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class PushInteractorImpl(
    private val applicationStateWatcher: ApplicationStateWatcher,
    private val badgeNotificationManager: BadgeNotificationManager,
    private val messagesInteractor: MessageThreadsInteractor,
    private val assignmentsRepository: AssignmentExecutionRepository,
    private val broadcastManager: BroadcastManager
) : PushInteractor {

    override fun refreshBadges(badge: Badge, force: Boolean): Completable = Completable.fromAction {
        // For example, count 3 with the app closed calls notify(3). Count 3 with the app open and
        // force false cancels. Count 0 cancels even when force is set.
        if (badge.count > 0 && (force || !applicationStateWatcher.isApplicationOpen)) {
            badgeNotificationManager.notify(badge.count)
        } else {
            badgeNotificationManager.cancel()
        }
    }

    /**
     * startWith(Unit) gives a first count without waiting for a broadcast. switchMapCompletable
     * drops a recount still running when a newer event arrives, so only the latest counts reach
     * the badge. An error is logged and ends the subscription.
     */
    override fun subscribeToBadgeNotificationChanges(): Disposable =
        broadcastManager.localEvents(
            AssignmentUpdatesRepository.ACTION_ASSIGNMENTS_SYNCED,
            AssignmentUpdatesRepository.ACTION_ASSIGNMENT_CREATED,
            AssignmentUpdatesRepository.ACTION_ASSIGNMENTS_UPDATED,
            AssignmentUpdatesRepository.ACTION_EXPIRED_ASSIGNMENTS_PROCESSED,
            MessagesSyncIntent.ACTION_MESSAGES_UPDATED
        )
            .startWith(Unit)
            .switchMapCompletable { localBadge().flatMapCompletable { refreshBadges(it, false) } }
            .subscribe({}, { Timber.e(it) })

    /**
     * Both local counts are read together. Their sum is passed as the third value: for example, 2
     * active tasks and 5 unread messages give Badge(2, 5, 7).
     */
    private fun localBadge(): Single<Badge> =
        Single.zip(
            assignmentsRepository.loadActiveAssignmentsCount(),
            messagesInteractor.fetchUnreadCountLocally(),
            BiFunction { activeTasks: Int, unreadMessages: Int -> Badge(activeTasks, unreadMessages, activeTasks + unreadMessages) }
        )
}
