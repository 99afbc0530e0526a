package com.yandex.dalveto.androidapp.utils

import android.os.Parcel
import org.json.JSONObject

/**
 * Writes a JSON object into a parcel as its text and reads it back.
 */
object JsonParcelHelper {

    @JvmStatic
    fun write(json: JSONObject, dest: Parcel, @Suppress("UNUSED_PARAMETER") flags: Int) {
        dest.writeString(json.toString())
    }

    @JvmStatic
    fun read(parcel: Parcel): JSONObject = JSONObject(parcel.readString() ?: "{}")
}
