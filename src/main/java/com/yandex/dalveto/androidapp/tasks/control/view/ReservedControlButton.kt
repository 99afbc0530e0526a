/*
 * Contract for reserved-state buttons, which are bound from group data.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel

interface ReservedControlButton : ControlButton {
    fun bind(group: GroupCommonDataViewModel)
}
