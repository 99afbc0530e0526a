/*
 * Lists webview lifecycle and screenshot events and wraps one of them, with its URL, time and
 * optional screenshot location, in a Parcelable record. writeToParcel and Creator use the same
 * field order, and the event is stored by its enum name.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs

import android.os.Parcel
import android.os.Parcelable

enum class WebViewEvent {
    PAGE_LOADING_STARTED,
    PAGE_LOADING_FINISHED,
    SCREENSHOT_CAPTURED,
    WEBVIEW_OPEN,
    WEBVIEW_CLOSE;

    data class Data @JvmOverloads constructor(
            val event: WebViewEvent,
            val url: String?,
            val timestamp: Long,
            val screenshotUri: String? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(event.name)
            out.writeString(url)
            // The timestamp sits between two strings, so the reader must call readLong at exactly
            // this position.
            out.writeLong(timestamp)
            out.writeString(screenshotUri)
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // url and screenshotUri are read without !!, so null values survive the round
                // trip.
                return Data(event = WebViewEvent.valueOf(parcel.readString()!!),
                        url = parcel.readString(),
                        timestamp = parcel.readLong(),
                        screenshotUri = parcel.readString())
            }

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }
    }
}
