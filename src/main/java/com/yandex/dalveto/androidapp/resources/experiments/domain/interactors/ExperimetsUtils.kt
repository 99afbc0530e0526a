/*
 * Treats a key as enabled when the config's JSON array under it contains "true" as matched by
 * containsIgnoreCase; a null config or a missing key gives false.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.interactors

import com.yandex.dalveto.androidapp.resources.env.Env
import com.yandex.dalveto.androidapp.utils.containsIgnoreCase

import org.json.JSONObject

fun isExperimentEnabled(env: Env, key: String): Boolean {
    return isExperimentEnabled(env.config, key)
}

fun isExperimentEnabled(envConfig: JSONObject?, key: String): Boolean {
    return envConfig?.optJSONArray(key)?.containsIgnoreCase("true") ?: false
}
