/*
 * Hands the group data and showAll flag to the layout's init, which decides what appears.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.availableattrs

import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel

class CommonAvailableAttrsBehavior : AvailableAttrsBehavior() {

    override fun bind(group: GroupCommonDataViewModel, showAll: Boolean) {
        availableAttrs.init(group, showAll)
    }

}
