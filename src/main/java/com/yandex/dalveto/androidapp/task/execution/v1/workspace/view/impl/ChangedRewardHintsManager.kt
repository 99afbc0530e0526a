/*
 * Shows one tooltip below the reward anchor view with text chosen by the RewardChangeType and an
 * OK button. Its hide event and button press are passed to the HintController under
 * HINT_CHANGED_REWARD, so the controller can track this hint. The shown tooltip is kept in
 * activeTooltip, inherited from BaseTooltipsManager, and hideChangedReward goes through the
 * inherited removeActiveHint.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl

import android.view.View

import com.yandex.dalveto.androidapp.BaseActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.ViewTooltip
import com.yandex.dalveto.androidapp.support.hints.BaseTooltipsManager
import com.yandex.dalveto.androidapp.support.hints.HintController
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.RewardChangeType
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.ChangedRewardHints

class ChangedRewardHintsManager(
    private val activity: BaseActivity,
    private val hintController: HintController,
    private val rewardTooltipAnchor: View
) : BaseTooltipsManager(), ChangedRewardHints {

    override fun showChangedReward(rewardChangeType: RewardChangeType) {
        // The tooltip returned by show() is stored, replacing any earlier value of activeTooltip.
        activeTooltip = ViewTooltip.on(activity, rewardTooltipAnchor)
            .position(ViewTooltip.Position.BOTTOM)
            .setDescription(rewardChangeType.descriptionRes)
            .setButtonText(R.string.tooltip_button_ok)
            .applyDefaults(activity)
            .setOnHideListener { hintController.onHide(HintsEvent.HINT_CHANGED_REWARD, it) }
            .setButtonListener { hintController.onButtonClicked(HintsEvent.HINT_CHANGED_REWARD) }
            .show()
    }

    override fun hideChangedReward() {
        removeActiveHint()
    }
}
