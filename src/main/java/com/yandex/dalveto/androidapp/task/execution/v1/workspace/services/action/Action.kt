/*
 * Enumerates the webview tab actions, each paired with the string that identifies it in requests,
 * and maps an incoming string back to its action.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.action

/**
 * Specifies which actions can be invoked from webview.
 */
internal enum class Action(val serializedValue: String) {
    WEBVIEW_TABS_CREATE("webview_tabs_create"),
    WEBVIEW_TABS_INSERT("webview_tabs_insert"),
    WEBVIEW_TABS_DELETE("webview_tabs_delete"),
    WEBVIEW_TABS_ACTIVATE("webview_tabs_activate"),
    WEBVIEW_TABS_REFRESH("webview_tabs_refresh"),
    WEBVIEW_TABS_UPDATE("webview_tabs_update"),
    WEBVIEW_TABS_LIST("webview_tabs_list"),
    WEBVIEW_TABS_ACTIVE("webview_tabs_active");

    companion object {

        /**
         * Matching ignores case, so "WEBVIEW_TABS_LIST" still finds WEBVIEW_TABS_LIST; an unknown
         * string gives null instead of throwing.
         */
        fun valueOfSerializedOrNull(value: String): Action? =
            values().find { it.serializedValue.equals(value, ignoreCase = true) }

    }

}
