/*
 * Claims the IncomeInfoOnboardingViewModel singleton and inflates onboarding_screen_income_item
 * for it. Binding sets no views, so the item shows the layout as inflated.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R

internal class IncomeInfoOnboardingAdapterDelegate : LayoutAdapterDelegate(R.layout.onboarding_screen_income_item) {
    override fun isForListItem(item: Any) = item is IncomeInfoOnboardingViewModel

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        val viewHolder = holder as IncomeInfoOnboardingViewHolder
        val model = item as IncomeInfoOnboardingViewModel
    }


    /**
     * Gives each inflated income layout a holder with no view references.
     */
    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder =
        IncomeInfoOnboardingViewHolder(itemView)
}
