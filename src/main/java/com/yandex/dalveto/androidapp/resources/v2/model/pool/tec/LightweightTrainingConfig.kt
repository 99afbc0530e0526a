/*
 * Holds the pool's training flag, parsed from an optional JSON object that defaults to not
 * training.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.tec

import org.json.JSONObject

data class LightweightTrainingConfig(
    val isTraining: Boolean
) {

    companion object {

        fun fromJson(json: JSONObject?): LightweightTrainingConfig {
            return LightweightTrainingConfig(
                isTraining = json?.optBoolean("training") ?: false
            )
        }
    }
}
