package com.yandex.dalveto.androidapp.messages.interaction.interactors

import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager
import com.yandex.dalveto.androidapp.messages.os.MessagesSyncIntent
import io.reactivex.Observable

/**
 * The count of unread message threads: read at once, then again after each sync that changed
 * the messages.
 */
class UnreadMessagesBadgeCountUpdatesUseCase(
    private val broadcastManager: BroadcastManager,
    private val messageThreadsInteractor: MessageThreadsInteractor
) {

    fun unreadMessagesCountUpdates(): Observable<Int> =
        broadcastManager.localEvents(MessagesSyncIntent.ACTION_MESSAGES_UPDATED)
            .startWith(Unit)
            .switchMapSingle { messageThreadsInteractor.fetchUnreadCountLocally() }
            .distinctUntilChanged()
}
