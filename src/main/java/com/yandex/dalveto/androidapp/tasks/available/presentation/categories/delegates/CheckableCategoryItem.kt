/*
 * Describes one category checkbox row. itemId comes from the tag class's enum ordinal, so each
 * class keeps the same id across list updates.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.categories.delegates

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag

data class CheckableCategoryItem(
    val projectClass: ProjectClassTag.TagClass,
    val text: String,
    val isChecked: Boolean
) : AdapterItem {

    override val itemId: Long
        get() = projectClass.ordinal.toLong()
}
