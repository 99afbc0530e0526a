package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.tabs.WebViewTabInfo

/**
 * Every tab operation reports its result through onSuccess or onError callbacks rather than a
 * return value. Positions are tab indices.
 */
interface WebViewTabsServiceView {
    fun getCurrentTabPosition(onSuccess: Function1<*, *>, onError: Function1<*, *>)

    fun getCurrentTabs(onSuccess: Function1<*, *>, onError: Function1<*, *>)

    fun createTabs(tabs: MutableList<WebViewTabInfo>, selectedPosition: Int, onSuccess: Function0<*>, onError: Function1<*, *>)

    fun refreshTab(position: Int, onSuccess: Function0<*>, onError: Function1<*, *>)

    fun selectTab(position: Int, onSuccess: Function0<*>, onError: Function1<*, *>)

    fun addTab(tab: WebViewTabInfo, position: Int, selectOnAdd: Boolean, onSuccess: Function0<*>, onError: Function1<*, *>)

    fun removeTab(position: Int, onSuccess: Function0<*>, onError: Function1<*, *>)

    fun updateTab(tab: WebViewTabInfo, position: Int, onSuccess: Function0<*>, onError: Function1<*, *>)
}
