/*
 * Singleton list item for the loading row; only this same object passes the item-identity check.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import com.yandex.crowd.core.adapterdelegates.AdapterItem

object MapLoadingItemViewModel : AdapterItem {
    override fun areItemsTheSame(other: AdapterItem): Boolean = other is MapLoadingItemViewModel
}
