/*
 * Describes a web view job as a Parcelable: the page URL, extra script URLs and an inline script,
 * the linking ids, the request timestamp and the screenshot settings.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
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
    val screenshotsField: String
) : Parcelable
