/*
 * Receives the running count of assignment rows read, after each page load.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list

internal interface LastLoadedItemPositonCallback {

    fun onItemRead(pos: Int)
}
