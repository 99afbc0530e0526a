/*
 * Contract for bookmark buttons, which set themselves up from group data alone.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel

interface BookmarkControlsButton : ControlButton {
    fun bind(group: GroupCommonDataViewModel)
}
