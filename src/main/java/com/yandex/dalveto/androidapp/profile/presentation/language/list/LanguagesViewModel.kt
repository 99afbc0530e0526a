/*
 * A language row for the list adapter, pairing a Language with whether it is checked.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language.list

import com.yandex.crowd.core.adapterdelegates.AdapterItem as DiffableItem
import com.yandex.dalveto.androidapp.profile.domain.entities.Language

data class LanguagesViewModel(val lang: Language,
                              val isChecked: Boolean) : DiffableItem {

    /**
     * Rows match by locale alone, so the same language with a different isChecked still counts as
     * the same item.
     */
    override fun areItemsTheSame(other: DiffableItem): Boolean =
            other is LanguagesViewModel && other.lang.locale == lang.locale


    /**
     * Use default compare
     */
    override fun areContentsTheSame(other: DiffableItem): Boolean = super.areContentsTheSame(other)
}
