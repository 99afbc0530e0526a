/*
 * Single stateless footer item; any footer matches any other, since only one instance exists.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler

import com.yandex.crowd.core.adapterdelegates.AdapterItem

object NoMoreLeftFooterViewModel : AdapterItem {

    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is NoMoreLeftFooterViewModel
    }

}
