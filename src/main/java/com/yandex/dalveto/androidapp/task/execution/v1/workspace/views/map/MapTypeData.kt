/*
 * Map types offered to the user, each with an analytics value and a stored preference value;
 * valueOrNull looks a type up by the stored value.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map

enum class MapTypeData(val trackingValue: String, val persistValue: String) {
    SCHEME("scheme", "scheme"), HYBRID("hybrid", "hybrid"), SATELLITE("satellite", "satellite");

    companion object {
        @JvmStatic
        fun valueOrNull(persistValue: String?) = MapTypeData.values().find { it.persistValue == persistValue }
    }
}
