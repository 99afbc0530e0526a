/*
 * Shows one day's header row in the income list. It is a single text view with the date (day and
 * month name), a colon, and that day's income formatted by the injected money formatter.
 */
package com.yandex.dalveto.androidapp.money.income.viewholder

import android.view.View
import android.widget.TextView
import com.yandex.dalveto.androidapp.R.id as Ids
import com.yandex.dalveto.androidapp.common.BaseViewHolder
import com.yandex.dalveto.androidapp.money.income.model.IncomeItem
import com.yandex.dalveto.androidapp.utils.DateFormatFactory
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import java.text.SimpleDateFormat

class DaySummaryViewHolder(
    view: View,
    private val moneyFormatter: MoneyFormatter
) : BaseViewHolder(view) {

    /**
     * Built once per holder and reused on every bind, so a row does not create a new date format
     * each time it is shown.
     */
    private val dateFormat: SimpleDateFormat =
        DateFormatFactory.createFormat(DateFormatFactory.Skeleton.DAY_MONTH_NAME)
    private val date: TextView = view.findViewById(Ids.dateAndIncome)

    fun bind(headerItem: IncomeItem.DayHeader) {
        date.text = "${dateFormat.format(headerItem.date)}: ${moneyFormatter.format(headerItem.income)}"
    }
}
