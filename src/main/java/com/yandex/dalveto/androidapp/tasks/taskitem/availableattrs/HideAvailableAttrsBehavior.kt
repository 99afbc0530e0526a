/*
 * Hides the attributes layout by setting it to GONE and ignores the group data and showAll flag,
 * so the layout takes no space.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.availableattrs

import android.view.View
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel

class HideAvailableAttrsBehavior : AvailableAttrsBehavior() {

    override fun bind(group: GroupCommonDataViewModel, showAll: Boolean) {
        ViewUtils.updateVisibility(availableAttrs, View.GONE)
    }

}
