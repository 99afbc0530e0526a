/*
 * Turns a push message's string key-value map into typed push entities. Each private extension
 * reads one key and converts its value, returning null when the key is absent or the value does
 * not parse. backendPushV1From and backendPushV2From wrap every mandatory field in requireNotNull,
 * so a missing or malformed field throws IllegalArgumentException instead of producing a partial
 * push. V2 first picks its shape by notification id, using the badge update form for BadgeUpdate
 * and the common form for every other id. isAppmetricaPush only checks whether the "yamp" key is
 * present.
 */
package com.yandex.dalveto.androidapp.notifications.push.android

import com.yandex.dalveto.androidapp.notifications.push.domain.entity.BackendPushV1
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.BackendPushV2
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.Badge
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.NotificationId
import org.json.JSONObject
import java.util.Locale

internal object PushFactory {

    private fun Map<String, String>.pushIdFrom(): String? =
        this["push_id"]

    private fun Map<String, String>.protocolVersionFrom(): Int? =
        this["protocol_version"]?.toIntOrNull()

    fun notificationIdFrom(payload: Map<String, String>): NotificationId? {
        // The id is lowercased with an English locale so that matching does not depend on the
        // device locale; for example "BADGE_UPDATE" becomes BadgeUpdate. Unknown text becomes
        // Unsupported holding the lowercased value, so the result is null only when the key is
        // missing.
        return payload["notification_id"]
            ?.lowercase(Locale.ENGLISH)
            ?.let {
                when (it) {
                    "badge_update" -> NotificationId.BadgeUpdate
                    "worker_withdrawal_success" -> NotificationId.WorkerWithdrawalSuccess
                    "worker_withdrawal_fail" -> NotificationId.WorkerWithdrawalFail
                    "worker_other_payment_details" -> NotificationId.WorkerOtherPaymentDetails
                    "worker_new_skill" -> NotificationId.WorkerNewSkill
                    "worker_system_message" -> NotificationId.WorkerSystemMessage
                    "worker_new_message" -> NotificationId.WorkerNewMessage
                    "worker_system_ban" -> NotificationId.WorkerSystemBan
                    "worker_system_unban" -> NotificationId.WorkerSystemUnban
                    "worker_bookmarked_project_available" -> NotificationId.WorkerBookmarkedProjectAvailable
                    else -> NotificationId.Unsupported(it)
                }
            }
    }

    /**
     * A non-numeric version gives null, which backendPushV1From then turns into an exception.
     */
    fun notificationVersionFrom(payload: Map<String, String>): Int? =
        payload["notification_version"]?.toIntOrNull()

    private fun Map<String, String>.contextFrom(): JSONObject? =
        this["context"]?.toJSONObjectOrNull()

    private fun Map<String, String>.serviceTimestampFrom(): Long? =
        this["service_timestamp"]?.toLongOrNull()

    private fun Map<String, String>.puidFrom(): Long? =
        this["user_id"]?.toLongOrNull()

    /**
     * The value must be a JSON object, and the title is its "default" field. Unparseable JSON
     * gives null, but a missing "default" field does not, because optString falls back to a value
     * instead of null.
     */
    private fun Map<String, String>.titleFrom(): String? =
        this["localized_title"]?.toJSONObjectOrNull()?.optString("default")

    private fun Map<String, String>.bodyFrom(): String? =
        this["localized_message"]?.toJSONObjectOrNull()?.optString("default")

    private fun Map<String, String>.deeplinkFrom(): String? = this["mobile_deeplink"]


    /**
     * Parsed as Int, so "5" gives 5 while "5.0" gives null.
     */
    private fun Map<String, String>.badgeFrom(): Int? =
        this["badge"]?.toIntOrNull()

    private fun Map<String, String>.badgeDetailsFrom(): JSONObject? =
        this["badge_details"]?.toJSONObjectOrNull()

    /**
     * Only the presence of the key is checked; its value is ignored.
     */
    fun isAppmetricaPush(payload: Map<String, String>) =
        payload.containsKey("yamp")

    /**
     * The deeplink is the only optional field here; every other field is required and throws when
     * absent.
     */
    fun backendPushV1From(payload: Map<String, String>): BackendPushV1 {
        return BackendPushV1(
            pushId = requireNotNull(payload.pushIdFrom()),
            protocolVersion = requireNotNull(payload.protocolVersionFrom()),
            notificationId = requireNotNull(notificationIdFrom(payload)),
            notificationVersion = requireNotNull(notificationVersionFrom(payload)),
            context = requireNotNull(payload.contextFrom()),
            serviceTimestamp = requireNotNull(payload.serviceTimestampFrom()),
            puid = requireNotNull(payload.puidFrom()),
            title = requireNotNull(payload.titleFrom()),
            body = requireNotNull(payload.bodyFrom()),
            deeplink = payload.deeplinkFrom(),
        )
    }

    fun backendPushV2From(payload: Map<String, String>): BackendPushV2 =
        when (val id = requireNotNull(notificationIdFrom(payload))) {
            NotificationId.BadgeUpdate -> payload.badgeUpdateBackendPushV2From()

            NotificationId.WorkerWithdrawalSuccess,
            NotificationId.WorkerWithdrawalFail,
            NotificationId.WorkerOtherPaymentDetails,
            NotificationId.WorkerNewSkill,
            NotificationId.WorkerSystemMessage,
            NotificationId.WorkerNewMessage,
            NotificationId.WorkerSystemBan,
            NotificationId.WorkerSystemUnban,
            NotificationId.WorkerBookmarkedProjectAvailable,
            is NotificationId.Unsupported,
            -> payload.commonBackendPushV2From()
        }

    private fun Map<String, String>.badgeUpdateBackendPushV2From(): BackendPushV2.BadgeUpdate {
        // The badge count and the details object are read first, so if either is missing the
        // method throws before any ids are read.
        val skillsAmount = requireNotNull(badgeFrom())
        val badgeDetails = requireNotNull(badgeDetailsFrom())
        return BackendPushV2.BadgeUpdate(
            pushId = requireNotNull(pushIdFrom()),
            notificationId = requireNotNull(notificationIdFrom(this)),
            puid = requireNotNull(puidFrom()),
            badge = Badge(
                activeTasks = badgeDetails.optInt("ACTIVE_TASKS"),
                unreadMessages = badgeDetails.optInt("UNREAD_MESSAGES"),
                count = skillsAmount,
            ),
        )
    }

    private fun Map<String, String>.commonBackendPushV2From(): BackendPushV2.Common {
        // Unlike a badge update, this form requires a title and a body but carries no badge data.
        return BackendPushV2.Common(
            pushId = requireNotNull(pushIdFrom()),
            notificationId = requireNotNull(notificationIdFrom(this)),
            puid = requireNotNull(puidFrom()),
            title = requireNotNull(titleFrom()),
            body = requireNotNull(bodyFrom()),
        )
    }
}
