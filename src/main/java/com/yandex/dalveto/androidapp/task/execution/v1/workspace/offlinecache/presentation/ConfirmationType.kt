/*
 * Names the prompt shown before a download starts on Wi-Fi or cellular, or stops.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation

enum class ConfirmationType {
    START_DOWNLOAD_WIFI,
    START_DOWNLOAD_CELLULAR,
    STOP_DOWNLOAD,
}
