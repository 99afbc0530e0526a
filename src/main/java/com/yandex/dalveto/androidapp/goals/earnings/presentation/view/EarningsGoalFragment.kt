/*
 * Drives the earnings goal screen: it shows progress, header texts, target and earned money
 * amounts and the days-left line, and turns button clicks into actions. The setup hooks attach
 * listeners and static label text, while render sets every content view from a single
 * EarningsGoalState. The closed, expired and active flags in that state choose which texts appear
 * and which buttons show. Money amounts go through moneyFormatter and dates through dateFormat.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.view

import android.widget.Button
import android.widget.TextView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_INVISIBLE_TRANSFORMER
import com.yandex.dalveto.androidapp.core.utils.updateText
import com.yandex.dalveto.androidapp.design.view.CompetitionProgressBar
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalDurationViewModel
import java.util.Date
import java.util.Locale
import views.setVisible

class EarningsGoalFragment : AbsEarningsGoalFragment() {

    // Views are resolved on each access through the base fragment's content view cache
    private val textViewCurrentAmount: TextView get() = requireContentView(R.id.textViewCurrentAmount)
    private val textViewCurrentAmountLabel: TextView get() = requireContentView(R.id.textViewCurrentAmountLabel)
    private val textViewTargetAmount: TextView get() = requireContentView(R.id.textViewTargetAmount)
    private val textViewTargetAmountLabel: TextView get() = requireContentView(R.id.textViewTargetAmountLabel)
    private val textViewHeader: TextView get() = requireContentView(R.id.textViewHeader)
    private val textViewSubHeader: TextView get() = requireContentView(R.id.textViewSubHeader)
    private val textViewDaysLeft: TextView get() = requireContentView(R.id.textViewDaysLeft)

    private val progressBar: CompetitionProgressBar get() = requireContentView(R.id.progressBar)

    private val buttonDoTasks: Button get() = requireContentView(R.id.buttonDoTasks)
    private val buttonCreateGoal: Button get() = requireContentView(R.id.buttonCreateGoal)

    override fun getLayoutId(): Int = R.layout.fragment_earnings_goal

    override fun setupToolbarViews() {
        super.setupToolbarViews()
        // The shared toolbar action button becomes a delete icon, and its click opens a
        // confirmation dialog instead of resetting the goal at once.
        imageButtonToolbarAction.setImageResource(R.drawable.ic_delete_outline)
        imageButtonToolbarAction.setOnClickListener {
            showResetConfirmationDialog()
        }
    }

    override fun setupContentViews() {
        // The label is lowercased with the device's default locale, so language-specific casing
        // rules apply.
        textViewCurrentAmountLabel.setText(getString(R.string.earnings_goal_view_statistics_current).lowercase(
            Locale.getDefault()
        ))
        // Clicks emit actions and never change views here; any change reaches the screen only
        // through a later render call.
        buttonDoTasks.setOnClickListener {
            actions.accept(EarningsGoalAction.OnDoTasksPressed)
        }
        buttonCreateGoal.setOnClickListener {
            actions.accept(EarningsGoalAction.OnCreateGoalPressed)
        }
    }

    /**
     * Each call writes every view, so the screen depends only on the state passed in.
     */
    override fun render(state: EarningsGoalState) {
        progressBar.setProgress(state.progress, true)
        progressBar.setState(state.competitionState)

        textViewHeader.updateText(formatHeader(state.progress))
        textViewSubHeader.updateText(formatSubHeader(state.isClosed, state.isAchieved))
        textViewDaysLeft.updateText(formatDaysLeft(
            state.isClosed,
            state.isExpired,
            state.daysLeft,
            state.dueDate,
            state.closingDate
        ))

        textViewTargetAmount.updateText(moneyFormatter.format(state.targetAmount))
        textViewTargetAmountLabel.updateText(formatDuration(state.duration))

        textViewCurrentAmount.updateText(moneyFormatter.format(state.earnedAmount))

        // The do-tasks button passes VISIBLE_INVISIBLE_TRANSFORMER, while the create-goal button
        // uses setVisible's default, so the two buttons hide differently.
        buttonDoTasks.setVisible(state.isActive, VISIBLE_INVISIBLE_TRANSFORMER)
        buttonCreateGoal.setVisible(state.isClosed)

        // The delete icon appears only while the goal is active.
        imageButtonToolbarAction.setVisible(state.isActive)
    }

    private fun formatHeader(progress: Int) = getString(R.string.earnings_goal_view_header, progress)

    /**
     * The result texts apply only to closed goals; an open goal gets the generic subheader
     * whatever isAchieved says.
     */
    private fun formatSubHeader(isClosed: Boolean, isAchieved: Boolean) = when {
        isClosed && isAchieved -> getString(R.string.earnings_goal_view_result_achieved)
        isClosed && !isAchieved -> getString(R.string.earnings_goal_view_result_failed)
        else -> getString(R.string.earnings_goal_view_sub_header)
    }

    private fun formatDuration(duration: EarningsGoalDurationViewModel): String {
        // The when has no else branch, so every enum value needs a string here.
        val durationText = when (duration) {
            EarningsGoalDurationViewModel.WEEK -> R.string.earnings_goal_view_statistics_target_week
            EarningsGoalDurationViewModel.MONTH -> R.string.earnings_goal_view_statistics_target_month
        }

        return getString(durationText).lowercase(Locale.getDefault())
    }

    private fun formatDaysLeft(
        isClosed: Boolean,
        isExpired: Boolean,
        daysLeft: Long,
        dueDate: Date,
        closingDate: Date
    ): String {
        // Branch order matters: a goal that is both closed and expired shows its closing date, not
        // its due date.
        return when {
            isClosed -> getString(R.string.earnings_goal_view_days_left_closed, dateFormat.format(closingDate))
            // The newline puts the formatted due date on its own line.
            isExpired -> getString(R.string.earnings_goal_view_due_date, "\n" + dateFormat.format(dueDate))
            else -> {
                // The count picks the plural form and is also the format argument, so 3 selects
                // the form for 3 and prints "3".
                val daysLeftString = resources.getQuantityString(
                    R.plurals.core_ui___days_time_interval_format,
                    daysLeft.toInt(),
                    daysLeft
                )
                getString(R.string.earnings_goal_view_days_left_active, daysLeftString)
            }
        }
    }

    companion object {

        /**
         * The factory takes no arguments, so the fragment carries no arguments bundle.
         */
        fun newInstance(): EarningsGoalFragment = EarningsGoalFragment()
    }
}
