/*
 * Settings for map task suggestions; regionSide defaults to 250.0 when omitted.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.suggest

data class MapTaskSuggestParams(
    val regionSide: Double = DEFAULT_REGION_SIDE
) {
    companion object {
        const val DEFAULT_REGION_SIDE = 250.0
    }
}
