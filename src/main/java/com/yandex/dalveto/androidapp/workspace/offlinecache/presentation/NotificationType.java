/*
 * Toast messages about downloads; each constant maps to one string.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.presentation;

public enum NotificationType {
    NOT_ENOUGH_SPACE,
    NO_CONNECTION,
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAILED,
}
