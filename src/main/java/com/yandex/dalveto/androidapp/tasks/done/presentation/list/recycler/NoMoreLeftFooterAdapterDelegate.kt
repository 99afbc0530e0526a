/*
 * Renders the end-of-list footer shown after the last done task, using a layout whose single text
 * view holds a fixed message.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R

class NoMoreLeftFooterAdapterDelegate :
    AdapterDelegate(R.layout.list_item_no_more_footer) {

    override fun isForListItem(item: Any) = item is NoMoreLeftFooterViewModel

    override fun createViewHolder(itemView: View): NoMoreLeftFooterViewHolder {
        // The footer item carries no data, so its fixed message is set once here, and binding has
        // nothing to do.
        return NoMoreLeftFooterViewHolder(itemView).also {
            it.text.setText(R.string.no_more_done_tasks)
        }
    }

    /**
     * Nothing changes between footers, so a recycled holder already shows the right text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) = Unit
}
