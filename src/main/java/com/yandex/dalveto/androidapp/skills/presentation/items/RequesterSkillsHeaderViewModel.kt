/*
 * State for the skills header: whether the sorting controls are visible and which sort order is
 * active. sortingNameRes is read from sorting on every call, so it always matches the current
 * order.
 */
package com.yandex.dalveto.androidapp.skills.presentation.items

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder

data class RequesterSkillsHeaderViewModel(
        val isSortingVisible: Boolean,
        val sorting: SkillsSortOrder
) : AdapterItem {

    val sortingNameRes: Int
        get() = sorting.textResId

}
