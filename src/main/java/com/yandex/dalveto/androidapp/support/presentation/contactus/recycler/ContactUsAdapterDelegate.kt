/*
 * Renders SupportViewModel items with the item_contact_us layout. Binding sets the row title from
 * the item's string resource and sends the item's action to the constructor callback when the row
 * is tapped.
 */
package com.yandex.dalveto.androidapp.support.presentation.contactus.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.BaseAdapterDelegate
import com.yandex.dalveto.androidapp.R

class ContactUsAdapterDelegate<T>(private val viewActionCallback: (T) -> Unit) : BaseAdapterDelegate(R.layout.item_contact_us){
    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ContactUsViewHolder(itemView)
    }

    /**
     * Matches any SupportViewModel whatever its type argument.
     */
    override fun isForListItem(item: Any): Boolean {
        return item is SupportViewModel<*>
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>,
    ) {
        val viewHolder = holder as ContactUsViewHolder
        viewHolder.title.setText((item as SupportViewModel<*>).titleRes)

        // Set again on every bind, so a recycled holder fires the action of the item it now shows.
        holder.itemView.setOnClickListener {
            viewActionCallback.invoke((item as SupportViewModel<T>).action)
        }
    }
}
