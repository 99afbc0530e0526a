/*
 * Shows one requester as a labelled check box and reports each click with that requester's id and
 * the new checked state. The click listener is set once in init but reads whichever item the
 * latest bind stored, so a recycled holder reports the requester it currently shows.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.item

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.databinding.ListItemRequesterBinding
import com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.RequestersAction

internal class RequesterViewHolder(
    binding: ListItemRequesterBinding,
    listener: (RequestersAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind, which must run before a click can be handled; it is replaced on every rebind.
     */
    private lateinit var item: RequestersListItem.Requester

    private val checkBox: AppCompatCheckBox = binding.checkBox

    init {
        checkBox.setOnClickListener {
            listener(RequestersAction.RequesterCheckedChange(item.requesterId, checkBox.isChecked))
        }
    }

    fun bind(item: RequestersListItem.Requester) {
        this.item = item
        with(item) {
            checkBox.text = requesterName
            checkBox.isChecked = isChecked
        }
    }
}
