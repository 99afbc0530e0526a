/*
 * Binds RoutingViewModel items into RoutingPreference rows of a RecyclerView. A tap on a row
 * becomes a RouteClick action sent to the listener passed in the constructor.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.settings.presentation.prefs.SettingsAction

internal class RoutingViewAdapterDelegate(
    private val userInteractionListener: (action: SettingsAction.UserInteraction) -> Unit
) : AdapterDelegate(R.layout.preference_route) {

    override fun isForListItem(item: Any): Boolean {
        return item is RoutingViewModel
    }

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return RoutingViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        holder as RoutingViewHolder
        item as RoutingViewModel

        with(holder.routingPreference) {
            // The model's own summaryRes wins; when it is null, the key's default summary is shown
            // instead.
            bind(
                titleRes = item.key.titleRes,
                summaryRes = item.summaryRes ?: item.key.summaryRes,
                attentionDotEnabled = item.key.attentionDotEnabled,
                style = item.style
            )
            // The listener is set again on every bind, so a reused row reports the key of the item
            // it now shows, not one it showed earlier.
            setOnClickListener {
                userInteractionListener(SettingsAction.UserInteraction.RouteClick(item.key))
            }
        }
    }
}
