package com.yandex.dalveto.androidapp.tasks.done.presentation.list

import c2.b_2
import c2.y_2
import com.yandex.crowd.core.adapterdelegates.AdapterItem

internal class DoneItemsSourceFactory(
    private val dataSource: y_2<AdapterItem>
) : b_2.c_2<Int, AdapterItem>() {

    /**
     * Always the same instance, so read position and tooltip state carry over.
     */
    override fun create(): b_2<Int, AdapterItem> {
        return dataSource
    }
}
