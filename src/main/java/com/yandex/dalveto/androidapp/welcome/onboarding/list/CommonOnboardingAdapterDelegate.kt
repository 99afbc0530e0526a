/*
 * Binds CommonOnboardingViewModel items into the onboarding_screen_item layout, setting the icon,
 * title and description from resource ids through ViewHolder.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R

internal class CommonOnboardingAdapterDelegate : LayoutAdapterDelegate(R.layout.onboarding_screen_item) {

    override fun isForListItem(item: Any) = item is CommonOnboardingViewModel

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        // These casts rely on isForListItem accepting only CommonOnboardingViewModel and on
        // createViewHolder making a ViewHolder. Payloads are ignored, so every bind resets all
        // three views.
        val model = item as CommonOnboardingViewModel
        val viewHolder = holder as ViewHolder

        viewHolder.ivIcon.setImageResource(model.iconRes)

        viewHolder.tvTitle.setText(model.titleRes)

        viewHolder.tvContent.setText(model.contentRes)
    }


    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder = ViewHolder(itemView)
}
