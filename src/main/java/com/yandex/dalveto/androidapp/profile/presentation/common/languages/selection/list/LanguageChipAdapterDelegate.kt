/*
 * Shows a LanguageChipViewModel as a checkable Chip in a delegate-based RecyclerView adapter. On
 * each bind it copies the item's name and checked flag onto the chip and sends taps to the given
 * callback.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils

import views.setCheckedState

class LanguageChipAdapterDelegate(
    private val onClickListener: (AdapterItem) -> Unit
) : AdapterDelegate(
    R.layout.list_item_language_chip
) {

    /**
     * This claims only LanguageChipViewModel items, which keeps the cast in onBindViewHolder
     * valid.
     */
    override fun isForListItem(item: Any): Boolean =
        item is LanguageChipViewModel

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder =
        ViewHolder(
            itemView
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        with(holder as ViewHolder) {
            with(item as LanguageChipViewModel) {
                ViewUtils.updateText(chip, localizedName)
                chip.setCheckedState(isChecked)

                // The listener is set again on every bind, so a reused chip reports the item it
                // shows now rather than an earlier one.
                itemView.setOnClickListener {
                    onClickListener(item)
                }
            }
        }
    }

    private class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(
        itemView
    ) {

        /**
         * The root view of list_item_language_chip must itself be a Chip, or this cast throws when
         * the holder is created.
         */
        val chip = itemView as Chip
    }

}
