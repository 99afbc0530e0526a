/*
 * Footer row that shows whatever string resource the caller passes to bind, so one holder can
 * display different end-of-list messages.
 */
package com.yandex.dalveto.androidapp.money.income.viewholder

import android.view.View
import android.widget.TextView
import com.yandex.dalveto.androidapp.R.id as Ids
import com.yandex.dalveto.androidapp.common.BaseViewHolder

class NoMoreLeftFooterViewHolder(
    view: View
) : BaseViewHolder(view) {
    private val text: TextView = view.findViewById(Ids.no_more_text)

    fun bind(textRes: Int) {
        text.text = itemView.context.getString(textRes)
    }
}
