/*
 * Name and url of one web-view tab, compared by value.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.tabs

data class WebViewTabInfo(
    val name: String,
    val url: String
)
