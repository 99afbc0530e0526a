/*
 * Base for strategies that bind a group's data to an AvailableAttributesLayout; init must be
 * called with the layout before bind, because both subclasses read the lateinit field.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.availableattrs

import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.common.views.AvailableAttributesLayout

abstract class AvailableAttrsBehavior {
    protected lateinit var availableAttrs: AvailableAttributesLayout

    fun init(availableAttrs: AvailableAttributesLayout) {
        this.availableAttrs = availableAttrs
    }

    abstract fun bind(groupData: GroupCommonDataViewModel, showAll: Boolean)
}
