/*
 * Lists the kinds of webview navigation and defines two Parcelable records that pair a kind with
 * its URLs and request method, so they can be passed through a Parcel or Bundle. Each record
 * writes its fields in a fixed order, and its nested Creator reads them back in that same order.
 * The enum is stored by name and restored with valueOf. Data adds the origin URL and a timestamp,
 * while Meta holds only the target URL and the method.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs

import android.os.Parcel
import android.os.Parcelable

enum class NavigationEvent {
    OPEN,
    USER_GESTURE,
    SERVER_REDIRECT,
    OTHER;

    /**
     * fromUrl and requestMethod may be null, but toUrl must not be, because createFromParcel
     * asserts it with !!.
     */
    data class Data(val event: NavigationEvent, val fromUrl: String?, val toUrl: String, val requestMethod: String?, val timestamp: Long) : Parcelable {
        override fun describeContents() = 0

        /**
         * This field order must match createFromParcel exactly, because swapping one side misreads
         * every later field.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(event.name)
            out.writeString(fromUrl)
            out.writeString(toUrl)
            out.writeString(requestMethod)
            out.writeLong(timestamp)
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // valueOf throws IllegalArgumentException if the stored name matches no constant,
                // for example after a rename, and !! throws on a null string.
                return Data(event = NavigationEvent.valueOf(parcel.readString()!!),
                        fromUrl = parcel.readString(),
                        toUrl = parcel.readString()!!,
                        requestMethod = parcel.readString(),
                        timestamp = parcel.readLong())
            }

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }
    }

    data class Meta(val event: NavigationEvent,
                    val url: String,
                    val method: String?) : Parcelable {
        override fun describeContents() = 0

        /**
         * The contract matches Data: url is written second and read back with !!, and method may
         * be null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(event.name)
            out.writeString(url)
            out.writeString(method)
        }

        class Creator : Parcelable.Creator<Meta> {
            override fun createFromParcel(parcel: Parcel): Meta {
                return Meta(event = NavigationEvent.valueOf(parcel.readString()!!),
                        url = parcel.readString()!!,
                        method = parcel.readString())
            }

            override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Meta> = Creator()
        }
    }
}
