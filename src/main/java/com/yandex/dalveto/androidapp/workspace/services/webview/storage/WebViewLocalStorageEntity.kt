/*
 * Plain record that pairs a uid with string data and a timestamp.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.storage

data class WebViewLocalStorageEntity(
    val uid: String,
    val data: String,
    val timestamp: Long
)
