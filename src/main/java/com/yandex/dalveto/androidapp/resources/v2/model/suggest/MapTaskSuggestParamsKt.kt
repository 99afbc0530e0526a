/*
 * Reads mapTaskSuggestRegionSide from platform JSON; a null object, a missing key or a non-numeric
 * value all yield 250.0.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.suggest

import org.json.JSONObject

fun mapTaskSuggestParamsOf(platformParams: JSONObject?): MapTaskSuggestParams {
    return if (platformParams != null) {
        MapTaskSuggestParams(
            regionSide = platformParams.optDouble("mapTaskSuggestRegionSide", MapTaskSuggestParams.DEFAULT_REGION_SIDE)
        )
    } else
        MapTaskSuggestParams()
}
