/*
 * Shows one day's header in the done-tasks list: the date, the day's income and a counter per task
 * status. Tapping it opens a popup with labelled counts, a total and income lines. The constructor
 * inflates the layout and caches its child views. bind must then be called for each header item;
 * it fills those views and replaces the click listener, whose lambda keeps the counts and amounts
 * read during that bind.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.common.popup.DalvetoPopup
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution.Status.APPROVED
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution.Status.REJECTED
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution.Status.SUBMITTED
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution.Status.SUBMITTING
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.DoneListHeaderItem
import com.yandex.dalveto.androidapp.utils.MoneyFormatter

import reporting.ErrorReporter
import java.math.BigDecimal

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Uses signum rather than equals against zero, so a value such as 0.00 with a nonzero scale still
 * counts as zero and hides its line.
 */
private val BigDecimal.isZeroAmount: Boolean get() = signum() == 0

private fun reportEvent(event: String) = ErrorReporter.report(event)

class HeaderItemView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    private val moneyFormatter: MoneyFormatter
    private val dateFormat: SimpleDateFormat
    private val date: TextView
    private val rewardSum: TextView
    private val taskCountCard: View
    private val approvedCountView: TextView
    private val rejectedCountView: TextView
    private val submittingCountView: TextView
    private val submittedCountView: TextView


    init {
        moneyFormatter = DalvetoApplication.getInjectManager().mainComponent.moneyFormatter
        // Gives the day number and full month name; the default locale is read once here, so a
        // later locale change doesn't reach a view already built.
        dateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())

        // Inflates with this view as parent, so the findViewById calls below search that layout
        // and must run after it.
        inflate(context, R.layout.date_time_done_layout, this)

        date = findViewById(R.id.date)
        rewardSum = findViewById(R.id.reward_sum)
        taskCountCard = findViewById(R.id.tasks_count)
        approvedCountView = findViewById(R.id.approved_count)
        rejectedCountView = findViewById(R.id.rejected_count)
        submittingCountView = findViewById(R.id.submitting_count)
        submittedCountView = findViewById(R.id.submitted_count)
    }

    // Hides the counter when count is zero or negative, but still sets its text. With header
    // "approved" and count 3 the text is "3 approved"; with a null or empty header it is just "3".
    private fun initCounter(counterView: TextView, count: Int, header: String? = null) {
        counterView.visibility = if (count > 0) View.VISIBLE else View.GONE
        val sb = StringBuilder(count.toString())
        if (!header.isNullOrEmpty()) {
            sb.append(" ")
            sb.append(header)
        }
        counterView.text = sb.toString()
    }

    fun bind(headerData: DoneListHeaderItem) {
        date.text = dateFormat.format(headerData.lastTime)
        val income = headerData.totalIncome
        val blockedIncome = headerData.blockedIncome
        if (income.isZeroAmount) {
            rewardSum.visibility = View.GONE
        } else {
            rewardSum.text = moneyFormatter.format(income)
            rewardSum.visibility = View.VISIBLE
        }
        // A status missing from the map counts as 0. Statuses other than these four are neither
        // shown nor added to the total.
        val taskCounts = headerData.tasksCountByStatusMap
        val approvedCount = taskCounts[APPROVED] ?: 0
        val rejectedCount = taskCounts[REJECTED] ?: 0
        val submittingCount = taskCounts[SUBMITTING] ?: 0
        val submittedCount = taskCounts[SUBMITTED] ?: 0

        initCounter(approvedCountView, approvedCount)
        initCounter(rejectedCountView, rejectedCount)
        initCounter(submittingCountView, submittingCount)
        initCounter(submittedCountView, submittedCount)

        // For example, 2 approved, 1 rejected and none in the other two states give 3, so the card
        // shows and the view becomes clickable.
        val totalTasksCount = approvedCount + rejectedCount + submittingCount + submittedCount
        if (totalTasksCount > 0) {
            taskCountCard.visibility = View.VISIBLE
            // The listener is set on the whole view, while the popup is anchored to the card. Each
            // click inflates a fresh popup layout, so nothing from an earlier popup is reused.
            setOnClickListener {
                reportEvent("detailed_day_info_clicked")
                val popupView = LayoutInflater.from(context).inflate(R.layout.popup_tasks_count, null)
                initCounter(popupView.findViewById(R.id.approved_count), approvedCount, context.getString(R.string.tasks_count_approved))
                initCounter(popupView.findViewById(R.id.rejected_count), rejectedCount, context.getString(R.string.tasks_count_rejected))
                initCounter(popupView.findViewById(R.id.submitting_count), submittingCount, context.getString(R.string.tasks_count_submitting))
                initCounter(popupView.findViewById(R.id.submitted_count), submittedCount, context.getString(R.string.tasks_count_submitted))
                val summary = popupView.findViewById<TextView>(R.id.summary_tasks_count)
                // The total both picks the plural form and fills its format argument.
                val taskCountBySnippet = context.resources.getQuantityString(R.plurals.tasks_count_map_snippet, totalTasksCount, totalTasksCount)
                summary.text = context.getString(R.string.summary_tasks_count, taskCountBySnippet)
                val summaryIncome = popupView.findViewById<TextView>(R.id.summary_income)
                if (income.isZeroAmount) {
                    summaryIncome.visibility = View.GONE
                } else {
                    summaryIncome.text = context.getString(R.string.summary_day_income, moneyFormatter.format(income))
                    summaryIncome.visibility = View.VISIBLE
                }
                val summaryBlockedIncome = popupView.findViewById<TextView>(R.id.summary_blocked_income)
                // Blocked income appears only here in the popup, never in the header itself.
                if (blockedIncome.isZeroAmount) {
                    summaryBlockedIncome.visibility = View.GONE
                } else {
                    summaryBlockedIncome.text = context.getString(R.string.summary_blocked_day_income, moneyFormatter.format(blockedIncome))
                    summaryBlockedIncome.visibility = View.VISIBLE
                }
                DalvetoPopup.Builder()
                        .setContentView(popupView)
                        .setPosition(57)
                        .build(context)
                        .show(taskCountCard)
            }
        } else {
            // Clearing matters when a view bound earlier with tasks is bound again with none;
            // otherwise the old lambda would still open a popup with stale counts.
            taskCountCard.visibility = View.GONE
            setOnClickListener(null)
        }
    }
}
