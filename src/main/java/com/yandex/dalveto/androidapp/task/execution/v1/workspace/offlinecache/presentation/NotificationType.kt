/*
 * Lists the kinds carried by OfflineCacheEvent.Notification and the download-error effect.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation

enum class NotificationType {
    NOT_ENOUGH_SPACE,
    NO_CONNECTION,
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAILED,
}
