/*
 * Data for one category header: its title resource and whether it is highlighted.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import androidx.annotation.StringRes

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class CategoryViewModel(
    @StringRes val titleRes: Int,
    val isHighlighted: Boolean = false,
): AdapterItem {
    /**
     * Any two categories count as the same item, whatever their titleRes.
     */
    override fun areItemsTheSame(other: AdapterItem): Boolean = other is CategoryViewModel
}
