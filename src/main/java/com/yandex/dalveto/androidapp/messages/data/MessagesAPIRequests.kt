/*
 * Declares the server calls for messaging: submit a pending thread, submit read events, send one
 * JSON item to a thread id, and fetch threads updated since a timestamp. Each returns Single<*>,
 * so results are untyped.
 */
package com.yandex.dalveto.androidapp.messages.data

import com.yandex.dalveto.androidapp.messages.entity.PendingMsgThread
import com.yandex.dalveto.androidapp.messages.entity.ReadThreadIds

import org.json.JSONObject

import io.reactivex.Single

interface MessagesAPIRequests {
    fun submitToServer(pendingMsgThread: PendingMsgThread): Single<*>

    fun submitReadEventsToServer(readThreadIds: ReadThreadIds): Single<*>

    fun submitThreadItemToServer(threadId: String, text: JSONObject): Single<*>

    fun fetchUpdatedThreadsInfo(timestamp: Long): Single<*>

}
