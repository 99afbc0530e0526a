/*
 * Lists the kinds of navigation a web view can report, and adds two Parcelable records that carry
 * one navigation event across a Parcel. Data holds the source URL, the target URL, the request
 * method and a timestamp, while Meta holds one URL and a method. In each record, writeToParcel and
 * its CREATOR must handle the fields in the same order.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.logs

import android.os.Parcel
import android.os.Parcelable

enum class NavigationEvent {
    OPEN,
    USER_GESTURE,
    SERVER_REDIRECT,
    OTHER,
    ;

    data class Data(
        val event: NavigationEvent,
        val fromUrl: String?,
        val toUrl: String,
        val requestMethod: String?,
        val timestamp: Long,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here is the wire format: createFromParcel reads back event, fromUrl, toUrl,
         * requestMethod, then timestamp, so reordering either side shifts every value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The enum is written by name, so valueOf throws if the name no longer matches a
            // constant.
            parcel.writeString(event.name)
            parcel.writeString(fromUrl)
            parcel.writeString(toUrl)
            parcel.writeString(requestMethod)
            parcel.writeLong(timestamp)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // fromUrl and requestMethod may come back null, while event and toUrl are asserted
                // with !! and throw NullPointerException if missing.
                return Data(
                    event = NavigationEvent.valueOf(parcel.readString()!!),
                    fromUrl = parcel.readString(),
                    toUrl = parcel.readString()!!,
                    requestMethod = parcel.readString(),
                    timestamp = parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Meta(
        val event: NavigationEvent,
        val url: String,
        val method: String?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Works like Data but has no timestamp, and createFromParcel reads event, url and method
         * in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(event.name)
            parcel.writeString(url)
            parcel.writeString(method)
        }

        companion object CREATOR : Parcelable.Creator<Meta> {
            override fun createFromParcel(parcel: Parcel): Meta {
                return Meta(
                    event = NavigationEvent.valueOf(parcel.readString()!!),
                    url = parcel.readString()!!,
                    method = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Meta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
