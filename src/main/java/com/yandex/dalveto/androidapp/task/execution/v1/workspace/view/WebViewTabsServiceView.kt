/*
 * Declares the operations on a set of web view tabs, each addressed by an Int position. Every
 * method reports its outcome through an onSuccess and an onError callback instead of returning it,
 * and queries hand their result to onSuccess.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.tabs.WebViewTabInfo

interface WebViewTabsServiceView {
    fun getCurrentTabPosition(onSuccess: (position: Int) -> Unit, onError: (Throwable) -> Unit)

    fun getCurrentTabs(onSuccess: (tabs: List<WebViewTabInfo>) -> Unit, onError: (Throwable) -> Unit)

    /**
     * Replaces the tabs with the given list and selects selectedPosition.
     */
    fun createTabs(tabs: List<WebViewTabInfo>, selectedPosition: Int, onSuccess: () -> Unit, onError: (Throwable) -> Unit)

    fun refreshTab(position: Int, onSuccess: () -> Unit, onError: (Throwable) -> Unit)

    fun selectTab(position: Int, onSuccess: () -> Unit, onError: (Throwable) -> Unit)

    /**
     * selectOnAdd decides whether the new tab becomes the selected one.
     */
    fun addTab(tab: WebViewTabInfo, position: Int, selectOnAdd: Boolean, onSuccess: () -> Unit, onError: (Throwable) -> Unit)

    fun removeTab(position: Int, onSuccess: () -> Unit, onError: (Throwable) -> Unit)

    fun updateTab(tab: WebViewTabInfo, position: Int, onSuccess: () -> Unit, onError: (Throwable) -> Unit)
}
