/*
 * Bundles the results of a WebView session into a Parcelable: the originating request, log lines,
 * navigation events, custom events and screenshot Uris. writeToParcel writes the request first,
 * then the log. It then writes each remaining list as a size int followed by its elements. The
 * private constructor reads everything back in the same order, using top-level helper functions
 * that read that count first.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.NavigationEvent
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.WebViewEvent
import java.util.ArrayList

/**
 * Результаты работы окна web view
 */
data class WebViewResponse(
    val request: WebViewRequest,
    val log: List<String>,
    val navigations: List<NavigationEvent.Data>,
    val events: List<WebViewEvent.Data>,
    val screenshots : List<Uri>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewResponse> = object : Parcelable.Creator<WebViewResponse> {
            override fun createFromParcel(source: Parcel): WebViewResponse {
                return WebViewResponse(source)
            }

            override fun newArray(size: Int): Array<WebViewResponse?> {
                return arrayOfNulls(size)
            }

        }
    }

    private constructor(parcel: Parcel) : this(
        WebViewRequest.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        createNavigationEventList(parcel),
        createEventList(parcel),
        createUriList(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Written inline rather than via writeParcelable, so no class name is stored, and the
        // reader calls WebViewRequest.CREATOR directly.
        request.writeToParcel(out, flags)
        writeStringList(log)
        writeInt(navigations.size)
        navigations.forEach { it.writeToParcel(out, flags) }
        writeInt(events.size)
        events.forEach { it.writeToParcel(out, flags) }
        writeInt(screenshots.size)
        screenshots.forEach { writeParcelable(it, flags) }
    }

    override fun describeContents() = 0

}

/**
 * Reads the count written by writeToParcel, then exactly that many elements; a count of zero
 * yields an empty list.
 */
private fun createNavigationEventList(parcel: Parcel): List<NavigationEvent.Data> {
    val size = parcel.readInt()
    return ArrayList<NavigationEvent.Data>(size).apply {
        for (i in 0 until size) {
            this.add(NavigationEvent.Data.CREATOR.createFromParcel(parcel))
        }
    }
}

/**
 * Same count-prefixed layout as the navigations, applied to the custom events.
 */
private fun createEventList(parcel: Parcel): List<WebViewEvent.Data> {
    val size = parcel.readInt()
    return ArrayList<WebViewEvent.Data>(size).apply {
        for (i in 0 until size) {
            this.add(WebViewEvent.Data.CREATOR.createFromParcel(parcel))
        }
    }
}

private fun createUriList(parcel: Parcel): List<Uri> {
    val size = parcel.readInt()
        return ArrayList<Uri>(size).apply {
        for (i in 0 until size) {
            // readParcelable needs a class loader to resolve the stored Uri class; !! throws if a
            // null was read.
            this.add(parcel.readParcelable(WebViewResponse::class.java.classLoader)!!)
        }
    }
}
