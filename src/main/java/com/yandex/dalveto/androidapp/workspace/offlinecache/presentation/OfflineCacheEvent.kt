/*
 * Sealed hierarchy of offline-cache events; its only case carries a notification type.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.presentation

sealed class OfflineCacheEvent {
    data class Notification(val type: NotificationType) : OfflineCacheEvent()
}
