/*
 * Holds one notification type with its category and per-transport settings, and converts it from
 * server JSON and to and from Parcels. The fromJsonArray overloads parse a string or a JSONArray
 * into a list by calling fromJson on each element. fromJson hands the transports array to
 * NotificationTransport.fromJsonArray, so transport filtering and ordering happen there.
 * writeToParcel and Creator.createFromParcel must keep the same field order: two strings, a count,
 * then one parcel block per transport.
 */
package com.yandex.dalveto.androidapp.settings.notifications.data

import android.os.Parcel
import android.os.Parcelable

import com.yandex.dalveto.androidapp.utils.JSONUtils

import org.json.JSONArray
import org.json.JSONObject

data class Notification(
        val notification: String,
        val category: String,
        val transports: List<NotificationTransport>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(notification)
            writeString(category)
            // The count written first tells the Creator how many transport blocks follow; for
            // example, two transports write 2 and then two blocks.
            writeInt(transports.size)
            transports.forEach {
                it.writeToParcel(this, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Notification> {
        override fun createFromParcel(source: Parcel): Notification {
            val notification = source.readString()
            val category = source.readString()

            var size = source.readInt()
            val transports = ArrayList<NotificationTransport>(size)
            // Counts size down to zero, reading one transport per step, so a stored count of 0
            // yields an empty list.
            while (size != 0) {
                transports.add(NotificationTransport.CREATOR.createFromParcel(source))
                size--
            }

            return Notification(notification, category, transports)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        @JvmStatic
        fun fromJson(json: JSONObject): Notification {
            val notification = json.getString("notification")
            val category = json.getString("category")
            val transportsArray = json.optJSONArray("transports")
            val transports = NotificationTransport.fromJsonArray(transportsArray)
            return Notification(notification, category, transports)
        }

        @JvmStatic
        fun fromJsonArray(jsonArray: String): List<Notification> {
            val array = JSONUtils.ArrayBuilder(jsonArray).build()
            return fromJsonArray(array)
        }

        @JvmStatic
        fun fromJsonArray(jsonArray: JSONArray): List<Notification> {
            val result = mutableListOf<Notification>()

            for (i in 0 until jsonArray.length()) {
                result.add(fromJson(jsonArray.optJSONObject(i)))
            }

            return result
        }
    }
}
