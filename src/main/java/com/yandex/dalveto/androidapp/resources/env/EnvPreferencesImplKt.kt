/*
 * Reads a stored string and turns it into a JSONObject, passing null when the key is missing.
 */
@file:JvmName("EnvPreferencesImplKt")

package com.yandex.dalveto.androidapp.resources.env

import android.content.SharedPreferences

import com.yandex.dalveto.androidapp.utils.JSONUtils

import org.json.JSONObject

internal fun SharedPreferences.getJsonObjectOrEmpty(key: String): JSONObject {
    return JSONUtils.toJsonObjectOrEmpty(getString(key, null))
}
