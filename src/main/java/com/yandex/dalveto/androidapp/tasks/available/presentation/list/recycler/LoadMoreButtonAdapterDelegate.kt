/*
 * Renders the list's load-more footer for the LoadMoreButtonViewModel item, using the
 * expand_button layout and forwarding every button click to the supplied callback.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.R

class LoadMoreButtonAdapterDelegate(
        private val onButtonClick: () -> Unit
) : AdapterDelegate(R.layout.expand_button) {

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return LoadMoreButtonViewHolder(itemView).apply {
            // The listener is attached once per created holder, because binding has nothing to
            // update on this button.
            footerButton.setOnClickListener { onButtonClick.invoke() }
        }
    }

    override fun isForListItem(item: Any): Boolean {
        return item is LoadMoreButtonViewModel
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        // do nothing
    }
}
