/*
 * Shows a CheckableHeaderItem as a checkbox row and passes user toggles, along with the bound
 * item, to the listener given at construction. The adapter chooses this delegate through
 * isForListItem. On bind, it clears any old listener, sets the text and checked state, and then
 * attaches a new listener. Recycling clears the listener so a detached row cannot call back.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.categories.delegates

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.updateText

class CheckableHeaderAdapterDelegate(
    private val checkedChangedListener: (CheckableHeaderItem, Boolean) -> Unit
) : AdapterDelegate(R.layout.list_item_checkable_header) {

    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.checkBox)
    }

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder =
        ViewHolder(itemView)

    override fun isForListItem(item: Any): Boolean =
        item is CheckableHeaderItem

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        holder as ViewHolder
        item as CheckableHeaderItem

        holder.checkBox.run {
            updateText(item.text)
            // This must come before setting isChecked, so the programmatic state change does not
            // reach a listener left from an earlier bind.
            setOnCheckedChangeListener(null)
            isChecked = item.isChecked
            setOnCheckedChangeListener { _, b ->
                checkedChangedListener(item, b)
            }
        }
    }

    /**
     * This releases the captured item and callback while the holder sits in the recycled pool.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).checkBox.setOnCheckedChangeListener(null)
    }

}
