/*
 * Turns interactor calls into InfoView updates: visibility and text for the title, timer and
 * reward, including money and remaining-time formatting. It also builds the timer and reward
 * tooltips with ViewTooltip and anchors them on the view. Hide and button events go to
 * HintController under the matching HintsEvent. Each shown tooltip is handed to setActiveTooltip,
 * and hideHint and dispatchDetach call removeActiveHint.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.ViewTooltip
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.RewardChangeReason
import com.yandex.dalveto.androidapp.support.hints.BaseTooltipsManager
import com.yandex.dalveto.androidapp.support.hints.HintController
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.task.execution.common.workspace.assignment.RewardChangeType
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit

class InfoPresenter(
    private val view: InfoView,
    private val activity: TaskActivity,
    private val hintController: HintController,
    private val moneyFormatter: MoneyFormatter
) : BaseTooltipsManager() {
    fun rewardClicks(): Observable<Unit> = view.rewardClicks()

    /**
     * Visibility is set first, then the text. The single-argument overload updates only the text
     * and is the one countdown ticks use.
     */
    fun setTimer(millis: Long, isShow: Boolean) {
        view.setTimerVisibility(isShow)
        setTimer(millis)
    }

    fun setTimer(millis: Long) {
        view.setTimerText(formatTimeLeft(millis))
    }

    fun setReward(reward: BigDecimal, changeReason: RewardChangeReason?, isShow: Boolean) {
        view.setRewardVisibility(isShow)
        view.setRewardText(formatReward(reward, changeReason))

        // the reward opens its hint only when it is shown and has changed
        view.setRewardClickable(isShow && changeReason != null)
    }

    fun setTitle(title: String, isShow: Boolean) {
        view.setTitleVisibility(isShow)
        view.setTitleText(title)
    }

    /**
     * Inside the initializer, view still means the InfoView field. The local val shadows it only
     * afterwards and holds the tooltip that is passed to setActiveTooltip.
     */
    fun showHintTimer() {
        val view = ViewTooltip.on(
            activity,
            view.timerTooltipAnchor
        )
            .position(ViewTooltip.Position.BOTTOM)
            .setTitle(R.string.tooltip_reserved_title)
            .setDescription(R.string.tooltip_reserved_description)
            .setButtonText(R.string.tooltip_button_ok)
            .applyDefaults(activity)
            .setOnHideListener { hintController.onHide(HintsEvent.HINT_RESERVED_TIMER, it) }
            .setButtonListener {
                hintController.onButtonClicked(HintsEvent.HINT_RESERVED_TIMER)
            }
            .show()
        setActiveTooltip(view)
    }

    fun hideHint() {
        removeActiveHint()
    }

    /**
     * This is built the same way as the timer hint but without a title, and its description comes
     * from the chosen RewardChangeType.
     */
    fun showHintReward(showHintType: RewardChangeType) {
        val view = ViewTooltip.on(
            activity,
            view.rewardTooltipAnchor
        )
            .position(ViewTooltip.Position.BOTTOM)
            .setDescription(showHintType.descriptionRes)
            .setButtonText(R.string.tooltip_button_ok)
            .applyDefaults(activity)
            .setOnHideListener { hintController.onHide(HintsEvent.HINT_CHANGED_REWARD, it) }
            .setButtonListener {
                hintController.onButtonClicked(HintsEvent.HINT_CHANGED_REWARD)
            }
            .show()
        setActiveTooltip(view)
    }

    /**
     * Removes the active hint the same way hideHint does.
     */
    fun dispatchDetach() {
        removeActiveHint()
    }

    private fun formatReward(reward: BigDecimal, changeReason: RewardChangeReason?): String {
        val rewardStr = moneyFormatter.format(reward)
        // an asterisk marks a changed reward
        return if (changeReason != null) {
            "$rewardStr*"
        } else {
            rewardStr
        }
    }

    /**
     * Splits millis into whole hours, leftover minutes and leftover seconds, dropping the
     * milliseconds. For example, 3,725,000 ms gives 1 h, then 62 min minus 60 = 2, then 3725 −
     * 3600 − 120 = 5 s, so "01:02:05". Hours are not wrapped at 24, so 90,000,000 ms prints
     * "25:00:00".
     */
    private fun formatTimeLeft(millis: Long): String {
        val millisLeft = millis
        val hours = TimeUnit.MILLISECONDS.toHours(millisLeft)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisLeft)
        val minutesLeft = minutes - TimeUnit.HOURS.toMinutes(hours)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisLeft)
        val secondsLeft = seconds - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutesLeft)
        // Locale.ENGLISH keeps the formatted digits the same whatever the device locale.
        return String.format(Locale.ENGLISH, TIMER_TEMPLATE, hours, minutesLeft, secondsLeft)
    }

    companion object {
        private const val TIMER_TEMPLATE = "%02d:%02d:%02d"
    }
}
