/*
 * Describes one delivery transport for a notification: its name, whether it is on, whether the
 * user may change it, and an update timestamp. Instances are built from JSON through fromJson or
 * fromJsonArray and are passed between components as Parcels. The parcel layout is the transport
 * string, enabled as an int, mutable as an int, then updatedAt, and the Creator reads them back in
 * that same order.
 */
package com.yandex.dalveto.androidapp.settings.notifications.data

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class NotificationTransport(
        val transport: String,
        val enabled: Boolean,
        val mutable: Boolean = true,
        val updatedAt: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(transport)
            // Booleans are written as 1 or 0 with writeInt, and the Creator maps any nonzero value
            // back to true.
            writeInt(if (enabled) 1 else 0)
            writeInt(if (mutable) 1 else 0)
            writeString(updatedAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NotificationTransport> {
        override fun createFromParcel(source: Parcel): NotificationTransport {
            val transport = source.readString()
            val enabled = source.readInt() != 0
            val mutable = source.readInt() != 0
            val updatedAt = source.readString()

            return NotificationTransport(transport, enabled, mutable, updatedAt)
        }

        override fun newArray(size: Int): Array<NotificationTransport?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(jsonString: String): NotificationTransport {
            return fromJson(JSONObject(jsonString))
        }

        @JvmStatic
        fun fromJson(json: JSONObject): NotificationTransport {
            // Missing fields do not throw here: optString yields an empty string and optBoolean
            // yields false.
            return NotificationTransport(
                    json.optString("transport"),
                    json.optBoolean("enabled"),
                    json.optBoolean("mutable"),
                    json.optString("updatedAt")
            )
        }

        @JvmStatic
        fun fromJsonArray(jsonString: String): List<NotificationTransport> {
            return fromJsonArray(JSONArray(jsonString))
        }

        @JvmStatic
        fun fromJsonArray(jsonArray: JSONArray): List<NotificationTransport> {
            val result = mutableListOf<NotificationTransport>()
            for (i in 0 until jsonArray.length()) {
                result.add(fromJson(jsonArray.optJSONObject(i)))
            }
            // Keep only the supported transports, ordered by name descending
            return result.filter {
                // Any transport outside the three listed names is dropped, and the descending sort
                // by name puts them in the order MOBILE, MESSAGE, EMAIL. For example, EMAIL, PUSH,
                // MOBILE becomes MOBILE, EMAIL.
                listOf("MOBILE", "MESSAGE", "EMAIL").contains(it.transport)
            }.sortedByDescending {
                it.transport
            }
        }
    }
}
