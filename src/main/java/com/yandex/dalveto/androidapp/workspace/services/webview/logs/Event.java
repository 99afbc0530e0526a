/*
 * Kinds of web view navigation; LogItem and Meta parcel them by constant name.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.logs;

public enum Event {
    OPEN,
    USER_GESTURE,
    SERVER_REDIRECT,
    OTHER,
}
