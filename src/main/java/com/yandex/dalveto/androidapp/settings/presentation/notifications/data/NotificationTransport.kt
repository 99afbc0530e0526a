/*
 * Models one notification delivery channel and its on/off state, and builds instances from JSON or
 * from a Parcel. JSON arrays are parsed entry by entry and then filtered, so only transports named
 * by a TransportType fieldName are kept. The Parcel writer and CREATOR must handle the fields in
 * the same order, with the booleans carried as ints.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.TransportType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class NotificationTransport(
        val transport: String,
        val enabled: Boolean,
        val mutable: Boolean = true,
        val updatedAt: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly: transport, enabled, mutable,
     * updatedAt. Booleans go out as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(transport)
            writeInt(if (enabled) 1 else 0)
            writeInt(if (mutable) 1 else 0)
            writeString(updatedAt)
        }
    }

    companion object {
        /**
         * Built once when the companion loads, from every TransportType's fieldName. fromJsonArray
         * checks each parsed transport against this list.
         */
        private val VALID_TRANSPORTS = TransportType.values().map { it.fieldName }

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationTransport> = object : Parcelable.Creator<NotificationTransport> {
            // Reads fields in the same order writeToParcel wrote them. Any nonzero int counts as
            // true.
            override fun createFromParcel(source: Parcel) = NotificationTransport(
                    transport = source.readString() as String,
                    enabled = source.readInt() != 0,
                    mutable = source.readInt() != 0,
                    updatedAt = source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<NotificationTransport>(size)
        }

        /**
         * The string overloads throw JSONException when the text is not valid JSON. The object
         * overloads themselves declare no throws.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(jsonString: String) = fromJson(JSONObject(jsonString))

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJsonArray(jsonString: String) = fromJsonArray(JSONArray(jsonString))

        @JvmStatic
        fun fromJson(json: JSONObject): NotificationTransport {
            // Uses opt* getters, so a missing key gives that getter's default value instead of
            // throwing.
            return NotificationTransport(
                    transport = json.optString("transport"),
                    enabled = json.optBoolean("enabled"),
                    mutable = json.optBoolean("mutable"),
                    updatedAt = json.optString("updatedAt")
            )
        }

        @JvmStatic
        fun fromJsonArray(jsonArray: JSONArray): List<NotificationTransport> = with(ArrayList<NotificationTransport>()) {
            for (i in 0 until jsonArray.length()) {
                val json = jsonArray.optJSONObject(i)
                add(fromJson(json))
            }

            // mapNotNull is used as a filter here. For example, entries whose transport values are
            // "push", "x" and "email" keep only those that match a TransportType fieldName, in
            // their original order.
            return mapNotNull  {
                if (VALID_TRANSPORTS.contains(it.transport)) it else null
            }
        }
    }
}
