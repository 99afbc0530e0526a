/*
 * Header row of the requester list: one check box whose clicks go to the listener as an
 * all-requesters change, while bind only copies the item's checked state.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.item

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.databinding.ListItemRequesterHeaderBinding
import com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.RequestersAction

internal class HeaderViewHolder(
    binding: ListItemRequesterHeaderBinding,
    listener: (RequestersAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val checkBox: AppCompatCheckBox = binding.checkBox

    init {
        checkBox.setOnClickListener {
            // A check box toggles itself before its click listener runs, so isChecked here is
            // already the new state.
            listener(RequestersAction.AllRequestersCheckedChange(checkBox.isChecked))
        }
    }

    fun bind(item: RequestersListItem.Header) {
        checkBox.isChecked = item.isChecked
    }
}
