/*
 * Shows a list of OtherItem rows with ListAdapter, which diffs each submitted list on a background
 * thread. Each row is identified by its section, and every holder gets the same click listener.
 */
package com.yandex.dalveto.androidapp.support.presentation.other

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.yandex.dalveto.androidapp.databinding.ListItemOtherBinding
import com.yandex.dalveto.androidapp.support.domain.entities.OtherItem
import com.yandex.dalveto.androidapp.support.domain.entities.OtherSection

private fun createDiffCallback(): DiffUtil.ItemCallback<OtherItem> {
    return object : DiffUtil.ItemCallback<OtherItem>() {
        override fun areItemsTheSame(oldItem: OtherItem, newItem: OtherItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: OtherItem, newItem: OtherItem): Boolean {
            return oldItem.section == newItem.section
        }
    }
}

class OtherSectionsAdapter(
    private val itemClickListener: (OtherSection) -> Unit,
) : ListAdapter<OtherItem, OtherSectionViewHolder>(createDiffCallback()) {
    init {
        // Set in init, before any RecyclerView can attach, because setHasStableIds throws once the
        // adapter has registered observers.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: OtherSectionViewHolder, i: Int) {
        holder.bind(getItem(i))
    }

    override fun getItemId(position: Int): Long {
        // The id is the section's enum ordinal, so the first declared constant gets id 0; ids stay
        // unique only while each section appears at most once in the list.
        return getItem(position).section.ordinal.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherSectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemOtherBinding.inflate(inflater, parent, false)
        // Every holder shares the one listener passed to the adapter.
        return OtherSectionViewHolder(binding, itemClickListener)
    }
}
