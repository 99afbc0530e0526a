/*
 * Result of a web view job: the originating request with its log lines, navigation and event data,
 * and screenshot URIs.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview

import android.net.Uri
import android.os.Parcelable
import com.yandex.dalveto.androidapp.workspace.services.webview.logs.NavigationEvent
import com.yandex.dalveto.androidapp.workspace.services.webview.logs.WebViewEvent
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebViewResponse(
    val request: WebViewRequest,
    val log: List<String>,

    val navigations: List<NavigationEvent.Data>,
    val events: List<WebViewEvent.Data>,
    val screenshots: List<Uri>
) : Parcelable
