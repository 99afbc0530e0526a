/*
 * Kinds of confirmation dialog: start over Wi-Fi, start over cellular, stop.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.presentation;

public enum ConfirmationType {
    START_DOWNLOAD_WIFI,
    START_DOWNLOAD_CELLULAR,
    STOP_DOWNLOAD,
}
