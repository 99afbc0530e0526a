/*
 * Turns a push payload string map into a typed notification record. fromPayload checks every
 * PayloadField before reading any value, so a null or invalid payload yields null and the field
 * accessors never run.
 */
package com.yandex.dalveto.androidapp.notifications.backend

import org.json.JSONException
import org.json.JSONObject

data class PushNotificationData(
    val pushId: String,
    val protocolVersion: Int,
    val notificationVersion: Int,
    val context: JSONObject,
    val notificationId: NotificationId,
    val serviceTimestamp: Long,
    val yandexUid: Long,
    val defaultTitle: String,
    val defaultMessage: String
) {

    companion object {
        fun fromPayload(payload: Map<String, String>?): PushNotificationData? {
            if (payload == null || !isValidPayload(payload)) {
                return null
            }

            return PushNotificationData(
                pushId = PayloadPushId[payload],
                protocolVersion = PayloadProtocolVersion[payload],
                notificationVersion = PayloadNotificationVersion[payload],
                context = PayloadContext[payload],
                notificationId = PayloadNotificationId[payload],
                serviceTimestamp = PayloadServiceTimestamp[payload],
                yandexUid = PayloadUserId[payload].toLong(),
                defaultTitle = PayloadLocalizedTitle[payload].optString("default"),
                defaultMessage = PayloadLocalizedMessage[payload].optString("default")
            )
        }


        /**
         * A missing key passes null to validate, so each field decides for itself whether it may
         * be absent.
         */
        fun isValidPayload(payload: Map<String, String>): Boolean =
            PayloadField.values().all { it.validate(payload[it.key]) }

        /**
         * Returns null for null input and for text that is not a JSON object, instead of letting
         * JSONException escape.
         */
        fun toJSONObjectOrNull(jsonString: String?): JSONObject? = try {
            jsonString?.let { JSONObject(it) }
        } catch (e: JSONException) {
            null
        }
    }
}
