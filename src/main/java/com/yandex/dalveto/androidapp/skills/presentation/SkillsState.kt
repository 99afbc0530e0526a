/*
 * Loading flag plus list items; a default state is loading with nothing to show.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class SkillsState(
    val showLoading: Boolean = true,
    val listItems: List<AdapterItem> = emptyList(),
)
