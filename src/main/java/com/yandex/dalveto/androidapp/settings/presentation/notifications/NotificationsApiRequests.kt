/*
 * Calls the notification settings endpoint: fetch GETs the full list, and update PUTs transport
 * states for one notification under PATH. Both parse the JSON array reply into model lists and
 * hand any failure to the Single built by the matching error's wrapSingle.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications

import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification.NetworkNotification
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationTransport
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import org.json.JSONArray
import org.json.JSONObject
import io.reactivex.Single

@WorkerScope
class NotificationsApiRequests {
    fun fetch(): Single<List<NetworkNotification>> {
        return APIRequest.Builder<List<NetworkNotification>>()
            .withMethod(APIRequest.Method.GET)
            .withPath(PATH)
            .build { jsonArray -> NetworkNotification.fromJsonArray(jsonArray) }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_NOTIFICATION_SETTINGS_ERROR.wrapSingle())
    }

    fun update(
        notification: String,
        transportStates: Map<String, Boolean>
    ): Single<List<NotificationTransport>> {
        // The body is a JSON array with one object per map entry, in map iteration order. Example:
        // a map of a to true and b to false becomes [{enabled: true, transport: a}, {enabled:
        // false, transport: b}]. An empty map sends an empty array.
        return APIRequest.Builder<List<NotificationTransport>>()
            .withMethod(APIRequest.Method.PUT)
            .withPath("$PATH/$notification")
            .withData(
                JSONArray(
                    transportStates.map { entry ->
                        JSONObject(
                            mapOf(
                                "enabled" to entry.value,
                                "transport" to entry.key
                            )
                        )
                    }
                )
            )
            .build { jsonArray -> NotificationTransport.fromJsonArray(jsonArray) }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.UPDATE_NOTIFICATION_TRANSPORTS_ERROR.wrapSingle())
    }

    companion object {
        private const val PATH = "/api/notifications/settings"
    }
}
