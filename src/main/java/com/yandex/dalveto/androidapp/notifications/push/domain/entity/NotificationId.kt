package com.yandex.dalveto.androidapp.notifications.push.domain.entity

/**
 * The kind of a backend push, named by its "notification_id" value.
 */
sealed class NotificationId(val backendValue: String) {

    /**
     * The value reported to analytics: the backend's own value.
     */
    fun getTrackingValue(): String = backendValue

    object BadgeUpdate : NotificationId("badge_update")
    object WorkerWithdrawalSuccess : NotificationId("worker_withdrawal_success")
    object WorkerWithdrawalFail : NotificationId("worker_withdrawal_fail")
    object WorkerOtherPaymentDetails : NotificationId("worker_other_payment_details")
    object WorkerNewSkill : NotificationId("worker_new_skill")
    object WorkerSystemMessage : NotificationId("worker_system_message")
    object WorkerNewMessage : NotificationId("worker_new_message")
    object WorkerSystemBan : NotificationId("worker_system_ban")
    object WorkerSystemUnban : NotificationId("worker_system_unban")
    object WorkerBookmarkedProjectAvailable : NotificationId("worker_bookmarked_project_available")

    /**
     * A value this version of the app does not know.
     */
    data class Unsupported(val value: String) : NotificationId(value)
}
