/*
 * Screens a fiscal analytics event can come from, each with its reported string.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.entities

enum class FiscalAnalyticsEventSource(val analyticsValue: String) {
    LIST("list"),
    PROFILE("profile"),
    MONEY("money"),
    MAP("map"),
    EMPTY_SCREEN("empty_screen"),
}
