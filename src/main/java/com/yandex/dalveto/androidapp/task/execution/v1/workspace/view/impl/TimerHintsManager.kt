/*
 * Shows the reserved-timer tooltip, with a title, a description and an OK button, below the timer
 * anchor view. Its hide event and button press go to the HintController under HINT_RESERVED_TIMER.
 * The shown tooltip is kept in the inherited activeTooltip field.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl

import android.view.View
import androidx.core.view.isVisible

import com.yandex.dalveto.androidapp.BaseActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.ViewTooltip
import com.yandex.dalveto.androidapp.support.hints.BaseTooltipsManager
import com.yandex.dalveto.androidapp.support.hints.HintController
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TimerHints

class TimerHintsManager(
    private val activity: BaseActivity,
    private val hintController: HintController,
    private val timerTooltipAnchor: View
) : BaseTooltipsManager(), TimerHints {

    override fun showTimer() {
        // isVisible is true only when the anchor's visibility is VISIBLE, so no tooltip is
        // attached to an invisible or gone timer.
        if (timerTooltipAnchor.isVisible) {
            activeTooltip = ViewTooltip.on(activity, timerTooltipAnchor)
                .position(ViewTooltip.Position.BOTTOM)
                .setTitle(R.string.tooltip_reserved_title)
                .setDescription(R.string.tooltip_reserved_description)
                .setButtonText(R.string.tooltip_button_ok)
                .applyDefaults(activity)
                .setOnHideListener { hintController.onHide(HintsEvent.HINT_RESERVED_TIMER, it) }
                .setButtonListener { hintController.onButtonClicked(HintsEvent.HINT_RESERVED_TIMER) }
                .show()
        } else {
            // When the anchor is hidden, a show request clears the current hint instead, as
            // hideTimer does.
            removeActiveHint()
        }
    }

    override fun hideTimer() {
        removeActiveHint()
    }
}
