/*
 * Binds the reserved-state buttons with one group, after checking it.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.view.View
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel

class ReservedControls (
    view: View?,
    vararg controls: ReservedControlButton
) : Controls<ReservedControlButton>(view) {

    val controls = controls

    fun bind(group: GroupCommonDataViewModel) {
        // Pool and assignment are asserted once, before any button binds.
        group.assertHasPool()
        group.assertHasAssignment()
        for (control in controls) {
            control.bind(group)
        }
    }

}
