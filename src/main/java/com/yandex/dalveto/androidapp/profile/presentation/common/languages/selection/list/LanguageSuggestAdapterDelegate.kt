/*
 * Binds a LanguageSuggestViewModel to a row that shows the native and localized names, a selection
 * mark and an enabled state, and sends taps to the given callback. The holder looks up its three
 * child views once. Each bind writes every field and a fresh click listener, and recycling clears
 * that listener.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils

import views.setEnabledState
import views.setMarkSelected

class LanguageSuggestAdapterDelegate(
    private val onClickListener: (AdapterItem) -> Unit
) : AdapterDelegate(
    R.layout.list_item_language_suggest
) {

    /**
     * This claims only LanguageSuggestViewModel items, so the cast in onBindViewHolder holds.
     */
    override fun isForListItem(item: Any): Boolean =
        item is LanguageSuggestViewModel

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder =
        ViewHolder(
            itemView
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        with(holder as ViewHolder) {
            with(item as LanguageSuggestViewModel) {
                ViewUtils.updateText(tvNativeName, nativeName)
                ViewUtils.updateText(tvLocalizedName, localizedName)

                ivMark.setMarkSelected(isSelected)

                // The row itself gets both the enabled state and the click listener, so the whole
                // row is the touch target.
                itemView.setEnabledState(isEnabled)
                itemView.setOnClickListener {
                    onClickListener(item)
                }
            }
        }
    }

    /**
     * The click lambda captures the bound item. Clearing it here keeps a recycled row from holding
     * on to, or reporting, its old item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder.itemView.setOnClickListener(null)
    }

    private class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(
        itemView
    ) {

        /**
         * These views are looked up by id once per holder rather than on every bind.
         */
        val tvNativeName: TextView = itemView.findViewById(R.id.tv_native_name)
        val tvLocalizedName: TextView = itemView.findViewById(R.id.tv_localized_name)
        val ivMark: ImageView = itemView.findViewById(R.id.iv_mark)
    }

}
