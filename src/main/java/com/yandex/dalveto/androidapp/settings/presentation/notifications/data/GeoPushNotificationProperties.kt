/*
 * Holds the geo-push settings (notification type, frequency and minimum price) and passes them
 * through Android Parcels. Both enums are written by name and the price as an int, and CREATOR
 * reads the three values back in that same order.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.data

import android.os.Parcel
import android.os.Parcelable

data class GeoPushNotificationProperties(
    val notificationType: NotificationType,
    val notificationFrequency: NotificationFrequency,
    val minPrice: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly. Enums are stored as their names, so
     * valueOf on the reading side throws if a stored name has no matching constant.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(notificationType.name)
        out.writeString(notificationFrequency.name)
        out.writeInt(minPrice)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeoPushNotificationProperties> {
            override fun createFromParcel(parcel: Parcel) = GeoPushNotificationProperties(
                NotificationType.valueOf(parcel.readString()!!),
                NotificationFrequency.valueOf(parcel.readString()!!),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<GeoPushNotificationProperties>(size)
        }
    }
}
