/*
 * Binds a day header row in the done-tasks list: the date formatted from the item's last time, the
 * total income when it is non-zero, and counters for approved, rejected, submitting and submitted
 * tasks. When any of those counts is positive, the task-count card is shown, and tapping the row
 * reports a click event and opens a popup. The popup repeats the counts with captions and adds a
 * pluralized total plus total and blocked income lines. Zero counters and zero incomes are hidden
 * rather than shown as zero. Each bind replaces the row's click listener, and recycling clears it,
 * so a reused holder does not keep a listener for an earlier day.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.popup.DalvetoPopup
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.utils.MoneyFormatter

import reporting.ErrorReporter

import decimal.DecimalConverter


import java.math.BigDecimal
import java.text.SimpleDateFormat

/**
 * The money formatter and date format are injected and shared by every bind; the date format is
 * applied to each item's last time as it is bound.
 */
class DoneTasksHeaderAdapterDelegate(
    private val moneyFormatter: MoneyFormatter,
    private val dateFormat: SimpleDateFormat
) : AdapterDelegate(R.layout.date_time_done_layout) {

    /**
     * Claims only day header view models for this delegate.
     */
    override fun isForListItem(item: Any): Boolean {
        return item is DoneTasksHeaderViewModel
    }

    override fun createViewHolder(itemView: View): DoneTasksHeaderViewHolder {
        return DoneTasksHeaderViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        // These unchecked casts rely on the adapter routing here only the holders this delegate
        // created and the items that passed isForListItem; anything else throws
        // ClassCastException.
        val holder = viewHolder as DoneTasksHeaderViewHolder
        val vm = item as DoneTasksHeaderViewModel

        holder.date.text = dateFormat.format(vm.lastTime)
        val totalIncome = vm.totalIncome
        val blockedIncome = vm.blockedIncome
        // A null or zero total hides the reward sum, so a day without income shows no amount
        // instead of a formatted zero.
        if (DecimalConverter.isNullOrZero(totalIncome)) {
            ViewUtils.updateVisibility(holder.rewardSum, View.GONE)
        } else {
            ViewUtils.updateText(holder.rewardSum, moneyFormatter.format(totalIncome))
            ViewUtils.updateVisibility(holder.rewardSum, View.VISIBLE)
        }

        val tasksCountByStatusMap = vm.tasksCountByStatusMap

        // Statuses missing from the map count as zero; any other statuses in the map are ignored
        // by both the counters and the total.
        val approvedTasksCount = tasksCountByStatusMap.getOrDefault(AssignmentExecution.Status.APPROVED, 0)
        val rejectedTasksCount = tasksCountByStatusMap.getOrDefault(AssignmentExecution.Status.REJECTED, 0)
        val submittingTasksCount = tasksCountByStatusMap.getOrDefault(AssignmentExecution.Status.SUBMITTING, 0)
        val submittedTasksCount = tasksCountByStatusMap.getOrDefault(AssignmentExecution.Status.SUBMITTED, 0)
        initCounter(holder.approvedCountView, approvedTasksCount)
        initCounter(holder.rejectedCountView, rejectedTasksCount)
        initCounter(holder.submittingCountView, submittingTasksCount)
        initCounter(holder.submittedCountView, submittedTasksCount)

        // Example: counts 3, 1, 0 and 2 give 6, which shows the card and enables the popup; four
        // zeros give 0, which hides the card and removes the click handler.
        val allTasksCount = approvedTasksCount + rejectedTasksCount + submittingTasksCount + submittedTasksCount

        if (allTasksCount > 0) {
            ViewUtils.updateVisibility(holder.taskCountCard, View.VISIBLE)
            // The lambda captures this bind's counts and incomes, so the popup shows the values
            // from the latest bind, and rebinding replaces the listener.
            holder.itemView.setOnClickListener {
                ErrorReporter.report("detailed_day_info_clicked")
                showDialog(
                    holder, approvedTasksCount, rejectedTasksCount,
                    submittingTasksCount, submittedTasksCount, allTasksCount,
                    totalIncome, blockedIncome
                )
            }
        } else {
            ViewUtils.updateVisibility(holder.taskCountCard, View.GONE)
            // Clearing the listener keeps a reused holder from opening a popup for a day it no
            // longer shows.
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * Dropping the listener on recycle also releases the values and holder captured by the lambda
     * until the next bind sets a new one.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder.itemView.setOnClickListener(null)
    }

    // Shows the count followed by an optional caption; the view is hidden when the count is zero.
    private fun initCounter(view: TextView, count: Int, caption: String? = null) {
        ViewUtils.updateVisibility(view, ViewUtils.VISIBLE_GONE_TRANSFORMER(count > 0))
        val countText = StringBuilder().append(count)
        // Example: count 4 with caption X gives "4 X"; the header row passes no caption, so it
        // shows just "4".
        if (caption.isNullOrEmpty().not()) {
            countText.append(" ").append(caption)
        }
        ViewUtils.updateText(view, countText.toString())
    }

    /**
     * Called only from the row's click listener, with the counts and incomes captured at bind
     * time, so it never reads the view model again.
     */
    private fun showDialog(
        holder: DoneTasksHeaderViewHolder,
        approvedTasksCount: Int,
        rejectedTasksCount: Int,
        submittingTasksCount: Int,
        submittedTasksCount: Int,
        allTasksCount: Int,
        totalIncome: BigDecimal,
        blockedIncome: BigDecimal
    ) {
        val context = holder.itemView.context

        // A new content view is inflated on every tap; with a null parent, the root's layout
        // params are not applied from any container.
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_tasks_count, null)
        val approvedCountTextView = contentView.findViewById<TextView>(R.id.approved_count)
        initCounter(approvedCountTextView, approvedTasksCount, context.getString(R.string.tasks_count_approved))
        val rejectedCountTextView = contentView.findViewById<TextView>(R.id.rejected_count)
        initCounter(rejectedCountTextView, rejectedTasksCount, context.getString(R.string.tasks_count_rejected))
        val submittingCountTextView = contentView.findViewById<TextView>(R.id.submitting_count)
        initCounter(submittingCountTextView, submittingTasksCount, context.getString(R.string.tasks_count_submitting))
        val submittedCountTextView = contentView.findViewById<TextView>(R.id.submitted_count)
        initCounter(submittedCountTextView, submittedTasksCount, context.getString(R.string.tasks_count_submitted))
        // The plural form is chosen by allTasksCount, and the same number fills its placeholder;
        // for 6, the form for 6 is formatted with 6 and then wrapped in the summary string.
        contentView.findViewById<TextView>(R.id.summary_tasks_count).text =
            context.getString(
                R.string.summary_tasks_count,
                context.resources.getQuantityString(
                    R.plurals.tasks_count_map_snippet,
                    allTasksCount,
                    allTasksCount
                )
            )

        val summaryIncomeTextView = contentView.findViewById<TextView>(R.id.summary_income)
        // Income lines use the same null-or-zero rule as the header's reward sum; blocked income
        // appears only here, never in the row itself.
        if (DecimalConverter.isNullOrZero(totalIncome)) {
            summaryIncomeTextView.visibility = View.GONE
        } else {
            summaryIncomeTextView.text = context.getString(
                R.string.summary_day_income, moneyFormatter.format(totalIncome)
            )
            summaryIncomeTextView.visibility = View.VISIBLE
        }

        val summaryBlockedIncomeTextView = contentView.findViewById<TextView>(R.id.summary_blocked_income)
        if (DecimalConverter.isNullOrZero(blockedIncome)) {
            summaryBlockedIncomeTextView.visibility = View.GONE
        } else {
            summaryBlockedIncomeTextView.text = context.getString(
                R.string.summary_blocked_day_income, moneyFormatter.format(blockedIncome)
            )
            summaryBlockedIncomeTextView.visibility = View.VISIBLE
        }

        // The popup is anchored to the task-count card, which is visible whenever this can run,
        // because the listener is set only when the total is positive.
        DalvetoPopup.Builder()
            .setContentView(contentView)
            .setPosition(57)
            .build(context)
            .show(holder.taskCountCard)
    }
}
