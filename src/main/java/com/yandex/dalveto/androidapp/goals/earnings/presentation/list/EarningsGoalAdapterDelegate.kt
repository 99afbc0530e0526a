/*
 * Renders earnings goal rows in a RecyclerView through the adapter-delegate pattern. It claims
 * every EarningsGoalViewModel and creates an EarningsGoalViewHolder whose click handlers read the
 * model stored on the holder. Binding first stores that model, then fills the views for either the
 * Empty or the Present variant. Empty shows a create prompt. Present formats the duration and
 * amount into the description and shows one of two buttons, chosen by the closed flag.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.list

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalDurationViewModel
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import views.setVisible
import java.text.DecimalFormat

class EarningsGoalAdapterDelegate(
    private val moneyFormatter: MoneyFormatter,
    private val viewClickListener: () -> Unit,
    private val createClickListener: () -> Unit,
) : AdapterDelegate(R.layout.list_item_earnings_goal) {

    /**
     * The pattern keeps at most two fraction digits and drops trailing zeros, so 10.50 prints as
     * 10.5. It is only handed to moneyFormatter here.
     */
    private val decimalFormat = DecimalFormat("#.##")

    override fun isForListItem(item: Any): Boolean {
        return item is EarningsGoalViewModel
    }

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return EarningsGoalViewHolder(itemView).apply {
            // The listeners are set once per holder, so they read viewModel at click time. That
            // way a recycled holder acts on its current item, which works only because binding
            // assigns viewModel before any click can happen.
            buttonPrimary.setOnClickListener {
                if (viewModel is EarningsGoalViewModel.Empty) {
                    createClickListener.invoke()
                } else {
                    viewClickListener.invoke()
                }
            }
            buttonSecondary.setOnClickListener { viewClickListener.invoke() }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        val viewHolder = holder as EarningsGoalViewHolder
        val model = item as EarningsGoalViewModel
        // This must run on every bind, before the branch. Otherwise the click handlers would act
        // on the item that the recycled holder showed before.
        viewHolder.viewModel = model
        // Using the when as an expression, through checkRemainingBranches, makes the compiler
        // require a branch for each subclass of the sealed model.
        when (model) {
            is EarningsGoalViewModel.Empty -> viewHolder.onBindViewHolder()
            is EarningsGoalViewModel.Present -> viewHolder.onBindViewHolder(model)
        }.checkRemainingBranches
    }

    /**
     * Every view is reset here because a recycled holder may still show Present text or a visible
     * secondary button.
     */
    private fun EarningsGoalViewHolder.onBindViewHolder() {
        textViewTitle.setText(R.string.earnings_goal_header)
        textViewDescription.setText(R.string.earnings_goal_money_description_create)

        buttonPrimary.setText(R.string.earnings_goal_action_create)
        buttonPrimary.setVisible(true)

        buttonSecondary.setVisible(false)
    }

    /**
     * isActive is the negation of isClosed, so exactly one button is visible. Both buttons end up
     * calling viewClickListener, because the model is not Empty.
     */
    private fun EarningsGoalViewHolder.onBindViewHolder(viewModel: EarningsGoalViewModel.Present) {
        val durationString = formatDuration(context, viewModel.duration)
        val amountString = moneyFormatter.formatWith(viewModel.amount, decimalFormat)
        val descriptionText = context.getString(
            R.string.earnings_goal_money_description_view,
            durationString,
            amountString
        )
        textViewDescription.text = descriptionText

        textViewTitle.setText(R.string.earnings_goal_header)

        buttonPrimary.setText(R.string.earnings_goal_money_action_view_closed)
        buttonPrimary.setVisible(viewModel.isClosed)

        buttonSecondary.setText(R.string.earnings_goal_money_action_view_active)
        buttonSecondary.setVisible(viewModel.isActive)
    }

    /**
     * The when is used as a value, so it must cover both enum constants. Adding a new duration
     * fails compilation until a string is mapped here.
     */
    private fun formatDuration(context: Context, duration: EarningsGoalDurationViewModel): String {
        val stringResId = when (duration) {
            EarningsGoalDurationViewModel.WEEK -> R.string.earnings_goal_view_statistics_target_week
            EarningsGoalDurationViewModel.MONTH -> R.string.earnings_goal_view_statistics_target_month
        }
        return context.getString(stringResId)
    }
}
