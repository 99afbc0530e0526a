/*
 * Category header item for adapter diffing; items match by id only, and content comparison keeps
 * the AdapterItem default.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.common

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class CategoryViewModel(
    val id: String,
    val name: String
) : AdapterItem {
    override fun areItemsTheSame(anotherItem: AdapterItem): Boolean =
        anotherItem is CategoryViewModel && id == anotherItem.id
}
