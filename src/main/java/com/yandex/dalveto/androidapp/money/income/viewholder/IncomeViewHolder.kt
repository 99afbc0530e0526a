/*
 * Binds one income row. The requester name and total income are set on every bind, then the title,
 * an optional message and a bonus label depend on which of three income kinds the item is. For the
 * two bonus kinds the label is laid over the start of the title, so the title is prefixed with
 * enough spaces to leave room for the label's text plus 16 dp. Each of the three branches sets the
 * visibility of both the message and the label, so a recycled view does not keep them from an
 * earlier item.
 */
package com.yandex.dalveto.androidapp.money.income.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.R.id as Ids
import com.yandex.dalveto.androidapp.common.BaseViewHolder
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.money.income.model.IncomeItem
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import dimens.Dimensions.dpToPx
import mathutils.ceilToInt
import java.util.Locale

class IncomeViewHolder(
    view: View,
    private val moneyFormatter: MoneyFormatter
) : BaseViewHolder(view) {

    private val context: Context = view.context

    private val title: TextView
    private val message: TextView
    private val requester: TextView
    private val income: TextView
    private val bonusLabel: TextView
    /**
     * Read once and upper-cased with the default locale. The bonus-only branch shows it as is, and
     * the task-and-bonus branch prefixes a plus sign.
     */
    private val bonusText: String

    init {
        title = view.findViewById(Ids.title)
        message = view.findViewById(Ids.message)
        requester = view.findViewById(Ids.requester)
        income = view.findViewById(Ids.income)
        bonusLabel = view.findViewById(Ids.bonus)
        bonusText = itemView.context.getString(R.string.image_bonus_text).uppercase(Locale.getDefault())
    }

    // Number of title spaces needed to leave room for the bonus label drawn over the title start
    private fun getWidthInSpacesForWordInTitle(word: String): Int {
        val titleTextPaint = title.paint
        // Spaces are measured with the title's paint because the padding is made of title
        // characters, while the word is measured with the label's paint because that is the font
        // it is drawn in.
        val spacesWidth = titleTextPaint.measureText(" ")
        val wordWidth = bonusLabel.paint.measureText(word)
        val dp16 = dpToPx(16, context)
        val totalWidth = wordWidth + dp16
        // Rounded up so the padding covers at least the needed width. For example, a 60 px word
        // plus 40 px for 16 dp, over 12 px spaces, gives 100 / 12 = 8.33, so 9 spaces.
        return (totalWidth / spacesWidth).ceilToInt()
    }

    fun bind(item: IncomeItem.Income) {
        requester.text = item.requesterName
        income.text = moneyFormatter.format(item.totalIncome)
        when {
            item is IncomeItem.Income.TaskIncome -> {
                title.text = item.title
                // Hidden explicitly because this holder may previously have shown a bonus row with
                // both views visible.
                message.isGone = true
                bonusLabel.isGone = true
            }
            item is IncomeItem.Income.TaskAndBonusIncome -> {
                // The same plus-prefixed string is measured and displayed, so the padding matches
                // the label actually drawn.
                val bonusTextWithPlus = "+$bonusText"
                val widthInSpaces = getWidthInSpacesForWordInTitle(bonusTextWithPlus)
                val paddedTitle = " ".repeat(widthInSpaces) + item.title
                title.text = paddedTitle
                bonusLabel.text = bonusTextWithPlus
                message.text = ViewUtils.getString(
                    this,
                    R.string.task_and_bonus_income,
                    moneyFormatter.format(item.taskIncome),
                    moneyFormatter.format(item.bonusIncome)
                )
                message.isVisible = true
                bonusLabel.isVisible = true
            }
            item is IncomeItem.Income.BonusIncome -> {
                val widthInSpaces = getWidthInSpacesForWordInTitle(bonusText)
                // A blank message, empty or whitespace only, still gets assigned but its view is
                // hidden.
                val emptyMessage = item.message.isBlank()
                val paddedTitle = " ".repeat(widthInSpaces) + item.title
                title.text = paddedTitle
                bonusLabel.text = bonusText
                message.text = item.message
                message.isVisible = !emptyMessage
                bonusLabel.isVisible = true
            }
        }
    }
}
