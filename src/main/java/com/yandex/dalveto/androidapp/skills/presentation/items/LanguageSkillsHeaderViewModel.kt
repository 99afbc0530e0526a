/*
 * Carries the flags that decide the header's description visibility and the add button's
 * visibility and enablement.
 */
package com.yandex.dalveto.androidapp.skills.presentation.items

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class LanguageSkillsHeaderViewModel(
        val isDescriptionVisible: Boolean,
        val isAddButtonVisible: Boolean,
        val isAddButtonEnabled: Boolean,
) : AdapterItem
