/*
 * Defines the possible results of the bookmarked-notification flow: three refusals, a failed
 * subscription and a successful one. Each result is paired with a fixed tracking string.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors

/**
 * The tracking string is separate from the constant's name, so renaming a constant does not change
 * what is reported.
 */
internal enum class BookmarkedNotificationsResult(val trackingValue: String) {
    DID_REFUSE_TO_ENABLE_BOOKMARKED_NOTIFICATION(
        trackingValue = "did_refuse_to_enable_bookmarked_notification"
    ),
    DID_REFUSE_TO_ENABLE_REMOTE_NOTIFICATIONS(
        trackingValue = "did_refuse_to_enable_remote_notifications"
    ),
    DID_REFUSE_TO_ENABLE_REMOTE_NOTIFICATIONS_CHANNEL(
        trackingValue = "did_refuse_to_enable_remote_notifications_channel"
    ),
    DID_FAIL_TO_SUBSCRIBE(
        trackingValue = "did_fail_to_subscribe"
    ),
    DID_SUBSCRIBE(
        trackingValue = "did_subscribe"
    )
}
