/*
 * Renders TooltipItemViewModel entries with the snippet_hint_layout view, wrapping its generated
 * binding in a TooltipItemViewHolder. On each bind it hands the item's hint event and the click
 * callback to the holder, which sets the text and arrow for that event.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.SnippetHintLayoutBinding
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent

class TooltipItemAdapterDelegate(
        private val onButtonClick: (HintsEvent) -> Unit
) : AdapterDelegate(R.layout.snippet_hint_layout) {

    override fun isForListItem(item: Any): Boolean {
        return item is TooltipItemViewModel
    }

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        val binding = SnippetHintLayoutBinding.bind(itemView)
        return TooltipItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        // Both casts rely on the adapter routing only items accepted by isForListItem here; any
        // other type throws ClassCastException.
        val vh = holder as TooltipItemViewHolder
        item as TooltipItemViewModel
        vh.bind(
                hintsEvent = item.hintsEvent,
                onButtonClick = onButtonClick
        )
    }
}
