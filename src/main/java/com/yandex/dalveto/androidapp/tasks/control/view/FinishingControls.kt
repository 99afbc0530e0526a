/*
 * Binds every finishing button under one container; these buttons take no data, so bind has no
 * arguments.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.view.View

class FinishingControls (
    view: View?,
    vararg controls: FinishingControlButton)
    : Controls<FinishingControlButton>(view) {

    val controls = controls

    fun bind() {
        for (control in controls) {
            control.bind()
        }
    }

}
