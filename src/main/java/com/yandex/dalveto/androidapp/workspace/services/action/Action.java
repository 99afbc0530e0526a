/*
 * Maps each webview tab operation to the lowercase string that names it in a request, and back
 * again. The companion's lookup compares without regard to case, so "WEBVIEW_TABS_LIST" and
 * "webview_tabs_list" both resolve to the same constant.
 */
package com.yandex.dalveto.androidapp.workspace.services.action;

enum Action {

    WEBVIEW_TABS_CREATE("webview_tabs_create"),
    WEBVIEW_TABS_INSERT("webview_tabs_insert"),
    WEBVIEW_TABS_DELETE("webview_tabs_delete"),
    WEBVIEW_TABS_ACTIVATE("webview_tabs_activate"),
    WEBVIEW_TABS_REFRESH("webview_tabs_refresh"),
    WEBVIEW_TABS_UPDATE("webview_tabs_update"),
    WEBVIEW_TABS_LIST("webview_tabs_list"),
    WEBVIEW_TABS_ACTIVE("webview_tabs_active");

    public static final Companion Companion = new Companion();

    private final String serializedValue;

    Action(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    public final String getSerializedValue() {
        return serializedValue;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Scans every constant in declaration order. An unknown string gets null, and so does a
         * null value, because equalsIgnoreCase never matches null.
         */
        public final Action valueOfSerializedOrNull(String value) {
            for (Action action : Action.values()) {
                if (action.getSerializedValue().equalsIgnoreCase(value)) {
                    return action;
                }
            }
            return null;
        }

    }

}
