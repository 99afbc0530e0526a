/*
 * Lists web view lifecycle events and wraps one event in a Parcelable Data record with an optional
 * URL, a timestamp and an optional screenshot URI. writeToParcel and CREATOR use one fixed field
 * order.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.logs

import android.os.Parcel
import android.os.Parcelable

enum class WebViewEvent {
    PAGE_LOADING_STARTED,
    PAGE_LOADING_FINISHED,
    SCREENSHOT_CAPTURED,
    WEBVIEW_OPEN,
    WEBVIEW_CLOSE,
    ;

    data class Data @JvmOverloads constructor(
        val event: WebViewEvent,
        val url: String?,
        val timestamp: Long,
        val screenshotUri: String? = null,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.event.name)
            parcel.writeString(this.url)
            parcel.writeLong(this.timestamp)
            parcel.writeString(this.screenshotUri)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // The unqualified valueOf resolves the stored name against WebViewEvent, and a
                // null name fails on the !! assertion.
                return Data(
                    event = valueOf(parcel.readString()!!),
                    url = parcel.readString(),
                    timestamp = parcel.readLong(),
                    screenshotUri = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
