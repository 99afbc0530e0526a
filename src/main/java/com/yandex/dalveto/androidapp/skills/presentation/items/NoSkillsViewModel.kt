/*
 * Holds the icon resource and HTML description for the no-skills row, and matches rows by icon
 * alone.
 */
package com.yandex.dalveto.androidapp.skills.presentation.items

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class NoSkillsViewModel(
        val iconRes: Int,
        val description: String,
) : AdapterItem {

    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is NoSkillsViewModel && iconRes == other.iconRes
    }

}
