/*
 * Holds bookmark buttons under one container and binds each with the same group, in the order
 * given at construction.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.view.View
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel

class BookmarkControls (
    view: View?,
    vararg controls: BookmarkControlsButton
) : Controls<FinishingControlButton>(view) {

    val controls = controls

    fun bind(group: GroupCommonDataViewModel) {
        for (control in controls) {
            control.bind(group)
        }
    }
}
