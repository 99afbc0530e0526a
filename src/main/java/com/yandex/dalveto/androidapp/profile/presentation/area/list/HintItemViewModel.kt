/*
 * Static list row that shows a hint string chosen by resource id.
 */
package com.yandex.dalveto.androidapp.profile.presentation.area.list

import androidx.annotation.StringRes
import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class HintItemViewModel(@StringRes val strResId: Int): AdapterItem {
    /**
     * Any two hints count as the same item, even with different texts, so the list holds at most
     * one hint identity.
     */
    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is HintItemViewModel
    }
}
