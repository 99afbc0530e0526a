/*
 * Models notification settings as a sealed hierarchy with two variants: a geo-push entry wrapping
 * GeoPushNotificationProperties, and a network entry with a list of transports. Both variants are
 * Parcelable, and each writes its fields in a fixed order that its own CREATOR reads back in the
 * same order. Network entries are built from JSON: the string overload of fromJsonArray parses the
 * text, the array overload walks the elements, and fromJson turns each one into a
 * NetworkNotification.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.data

import android.os.Parcel
import android.os.Parcelable

import com.yandex.dalveto.androidapp.utils.JSONUtils

import org.json.JSONArray
import org.json.JSONObject

sealed class Notification : Parcelable {

    abstract val notification: String

    abstract val category: String

    /**
     * The defaults tie geo-push entries to the NEARBY_TASKS notification in the tasks category, so
     * callers usually pass only the properties.
     */
    data class GeoPushNotification(
        val notificationProperties: GeoPushNotificationProperties,
        override val notification: String = "NEARBY_TASKS",
        override val category: String = CATEGORY_TASKS
    ) : Notification() {
        override fun describeContents(): Int =
            0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The properties go first, which is why CREATOR hands the parcel to
            // GeoPushNotificationProperties.CREATOR before reading the two strings. Swapping the
            // order would misread the parcel.
            notificationProperties.writeToParcel(out, flags)
            out.writeString(notification)
            out.writeString(category)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GeoPushNotification> {
                override fun createFromParcel(parcel: Parcel) = GeoPushNotification(
                    GeoPushNotificationProperties.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<GeoPushNotification>(size)
            }
        }
    }

    data class NetworkNotification(
        override val notification: String,
        override val category: String,
        val transports: List<NotificationTransport>
    ) : Notification() {

        override fun describeContents(): Int =
            0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(notification)
            out.writeString(category)
            // The count is written before the items so the reader knows how many transports
            // follow. For example, two transports give the int 2 and then two transport records.
            out.writeInt(transports.size)
            transports.forEach { it.writeToParcel(out, flags) }
        }

        companion object {

            /**
             * getString and getJSONArray throw JSONException when a key is missing, so one
             * incomplete entry stops the whole array parse.
             */
            @JvmStatic
            fun fromJson(json: JSONObject) = Notification.NetworkNotification(
                notification = json.getString("notification"),
                category = json.getString("category"),
                transports = NotificationTransport.fromJsonArray(json.getJSONArray("transports"))
            )

            @JvmStatic
            fun fromJsonArray(jsonArray: String): List<Notification.NetworkNotification> {
                val array = JSONUtils.ArrayBuilder(jsonArray).build()

                return fromJsonArray(array)
            }

            @JvmStatic
            fun fromJsonArray(jsonArray: JSONArray): List<Notification.NetworkNotification> {
                val result = mutableListOf<Notification.NetworkNotification>()

                // Elements are read by index, so the result keeps the array's order, and an empty
                // array gives an empty list.
                for (i in 0 until jsonArray.length()) {
                    val json = jsonArray.optJSONObject(i)
                    result.add(fromJson(json))
                }
                return result
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<NetworkNotification> {
                override fun createFromParcel(parcel: Parcel): NetworkNotification {
                    return NetworkNotification(
                        notification = parcel.readString()!!,
                        category = parcel.readString()!!,
                        transports = (0 until parcel.readInt()).map { NotificationTransport.CREATOR.createFromParcel(parcel) }
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<NetworkNotification>(size)
            }
        }
    }

    companion object {
        /**
         * Default category for geo-push entries.
         */
        const val CATEGORY_TASKS = "TASKS"
    }
}
