/*
 * Immutable data for one skill row. The id alone decides identity, so a row with the same id but a
 * changed name or value is treated as the same item, updated.
 */
package com.yandex.dalveto.androidapp.skills.presentation.items

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class RequesterSkillViewModel(
        val id: Long,
        val name: String,
        val value: Int,
        val requester: String
) : AdapterItem {

    override fun areItemsTheSame(
            other: AdapterItem
    ) =
        other is RequesterSkillViewModel
                &&
                other.id == id

}
