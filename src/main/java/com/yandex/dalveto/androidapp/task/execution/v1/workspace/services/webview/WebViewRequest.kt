/*
 * Carries the parameters for creating a WebView, loading a page and running scripts in it, and
 * implements Parcelable. The private Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and booleans travel as ints.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview

import android.os.Parcel
import android.os.Parcelable

/**
 * Параметры для создания WebView и загрузки страницы
 */
data class WebViewRequest(
    val wsdkRequestId: String,
    val templateRequestId: String,
    val poolId: Long,
    val assignmentId: String,
    val url: String,
    val scriptUrls: List<String>,
    val script: String,
    val requestTs: Long,
    @get:JvmName("areScreenshotsAllowed")
    val areScreenshotsAllowed: Boolean,
    val screenshotsField: String,
    val isMapTask: Boolean
) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewRequest> = object : Parcelable.Creator<WebViewRequest> {
            override fun createFromParcel(source: Parcel): WebViewRequest {
                return WebViewRequest(source)
            }

            override fun newArray(size: Int): Array<WebViewRequest?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Each !! throws if a string or list was written as null. The read order mirrors writeToParcel
     * field by field, so a new field must be added to both at the same position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(wsdkRequestId)
        writeString(templateRequestId)
        writeLong(poolId)
        writeString(assignmentId)
        writeString(url)
        writeStringList(scriptUrls)
        writeString(script)
        writeLong(requestTs)
        // Encoded as 1 or 0; the reader treats any nonzero int as true.
        writeInt(if (areScreenshotsAllowed) 1 else 0)
        writeString(screenshotsField)
        writeInt(if (isMapTask) 1 else 0)
    }

    override fun describeContents() = 0
}
