/*
 * Builds the HTTP calls that register and remove this device's push subscription and change the
 * notification language, each returning an Rx type. subscribe and unsubscribe address the same
 * per-uuid path. PUT carries a JSON body, while DELETE carries the uid as a query parameter. Each
 * call maps its failures onto its own AssignmentErrorType value, so callers see one error kind per
 * operation.
 */
package com.yandex.dalveto.androidapp.notifications.push.data

import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Single

@WorkerScope
class PushSubscriptionApiRequests {

    /**
     * Shared by subscribe and unsubscribe so that both calls target the same resource for a given
     * uuid.
     */
    private fun subscriptionPath(uuid: String) = "/api/notifications/subscriptions/app/$uuid"

    /**
     * The response string passes through unchanged and ignoreElement then drops it, so callers
     * only learn success or PUSH_SUBSCRIPTION_ERROR. The client field is always the fixed
     * CLIENT_NAME rather than a parameter.
     */
    fun subscribe(uuid: String, deviceId: String, pushToken: String, platform: String, appName: String): Completable {
        return APIRequest.Builder<String>()
            .withMethod(APIRequest.Method.PUT)
            .withPath(subscriptionPath(uuid))
            .withData(
                JSONUtils.ObjectBuilder()
                    .put(PLATFORM, platform)
                    .put(CLIENT, CLIENT_NAME)
                    .put(APP_NAME, appName)
                    .put(DEVICE_ID, deviceId)
                    .put(PUSH_TOKEN, pushToken)
                    .build()
            )
            .build { data -> data }
            .runRx()
            .ignoreElement()
            .onErrorResumeNext(AssignmentErrorType.PUSH_SUBSCRIPTION_ERROR.wrapCompletable())
    }

    /**
     * No body is sent; the uid travels as the uid query parameter on the same path that subscribe
     * wrote.
     */
    fun unsubscribe(uuid: String, yandexUid: Long): Completable {
        return APIRequest.Builder<String>()
            .withMethod(APIRequest.Method.DELETE)
            .withPath(subscriptionPath(uuid))
            .withGetParam(UID, yandexUid)
            .build { data -> data }
            .runRx()
            .ignoreElement()
            .onErrorResumeNext(AssignmentErrorType.PUSH_UNSUBSCRIPTION_ERROR.wrapCompletable())
    }

    /**
     * Parses the reply as JSON and emits its notificationsLang value. getString throws if the
     * reply lacks that field.
     */
    fun updateNotificationsLanguage(language: String): Single<String> {
        return APIRequest.Builder<String>()
            .withMethod(APIRequest.Method.PATCH)
            .withPath("/api/notifications/settings/preferences")
            .withData(JSONUtils.singletonObject(NOTIFICATIONS_LANG, language))
            .build { JSONObject(it).getString(NOTIFICATIONS_LANG) }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.UPDATE_PUSH_LANG_ERROR.wrapSingle())
    }

    /**
     * Keys for JSON bodies and query parameters. NOTIFICATIONS_LANG is used both to build the
     * request and to read the reply.
     */
    private companion object {
        const val NOTIFICATIONS_LANG = "notificationsLang"
        const val PLATFORM = "platform"
        const val UID = "uid"
        const val CLIENT = "client"
        const val CLIENT_NAME = "mobile-dev"
        const val APP_NAME = "app_name"
        const val DEVICE_ID = "device_id"
        const val PUSH_TOKEN = "push_token"
    }
}
