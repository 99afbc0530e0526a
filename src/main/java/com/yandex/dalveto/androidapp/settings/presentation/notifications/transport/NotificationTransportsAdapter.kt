/*
 * Shows the user-changeable transports of a notification as switch rows in a RecyclerView.
 * setDataNetworkNotification replaces the whole list, keeping only mutable transports and ordering
 * them by TransportType priority, and every created holder gets the same callback to report a
 * transport name and its new switch state.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationTransport

internal class NotificationTransportsAdapter(
    private val switchValueChangedListener: (String, Boolean) -> Unit
) : RecyclerView.Adapter<TransportViewHolder>() {

    private val data = mutableListOf<NotificationTransport>()

    override fun getItemCount(): Int = data.size

    /**
     * A null list just empties the rows. TransportType.valueOf throws IllegalArgumentException for
     * a transport string that names no enum constant, so every mutable entry must match one.
     */
    fun setDataNetworkNotification(list: List<NotificationTransport>?) {
        data.clear()
        list?.let { notificationTransports ->
            val filteredList = notificationTransports.filter { it.mutable }

            data.addAll(
                filteredList.sortedBy { TransportType.valueOf(it.transport).priority }
            )
        }
        // The list is swapped rather than diffed, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TransportViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransportViewHolder {
        return TransportViewHolder(inflateView(parent), switchValueChangedListener)
    }

    private fun inflateView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.preference_switch_single, parent, false)
    }

}
