package com.yandex.dalveto.androidapp.tasks.available.presentation.list

/**
 * A page of the available tasks tabs, told when the pager shows it and when it leaves it.
 */
interface PageOpenedClosedListener {

    fun onPageOpened()

    fun onPageClosed()
}
