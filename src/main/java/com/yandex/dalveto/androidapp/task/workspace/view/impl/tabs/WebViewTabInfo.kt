/*
 * Pairs a tab's name with its url; equality compares both.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs

data class WebViewTabInfo(
    val name: String,
    val url: String
)
