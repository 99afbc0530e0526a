/*
 * Defines screen events; Notification, the only subclass, carries a NotificationType.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation

sealed class OfflineCacheEvent {

    data class Notification(
        val type: NotificationType,
    ) : OfflineCacheEvent()
}
