/*
 * Shows each CheckableCategoryItem as one checkbox row in a delegated RecyclerView list and passes
 * user toggles to the listener given at construction. The adapter uses isForListItem to route
 * items here, has createViewHolder build the holder, and then binds. Binding clears the listener
 * before it sets the checked state, so that write does not trigger a callback. Recycling clears
 * the listener again.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.categories.delegates

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.updateText

class CheckableCategoryAdapterDelegate(
    private val checkedChangedListener: (CheckableCategoryItem, Boolean) -> Unit
) : AdapterDelegate(R.layout.list_item_checkable_category) {

    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.checkBox)
    }

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder =
        ViewHolder(itemView)

    override fun isForListItem(item: Any): Boolean =
        item is CheckableCategoryItem

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        holder as ViewHolder
        item as CheckableCategoryItem

        holder.checkBox.run {
            updateText(item.text)
            // Without this, setting isChecked below on a reused row would fire the listener of the
            // item the row showed before.
            setOnCheckedChangeListener(null)
            isChecked = item.isChecked
            // The lambda captures the bound item, so the callback gets this row's item along with
            // the new checked value.
            setOnCheckedChangeListener { _, b ->
                checkedChangedListener(item, b)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).checkBox.setOnCheckedChangeListener(null)
    }

}
