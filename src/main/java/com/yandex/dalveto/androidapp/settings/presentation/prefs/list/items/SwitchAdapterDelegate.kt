/*
 * Binds SwitchViewModel items into SwitchPreference rows. A tap is reported as a SwitchClick
 * carrying the row's key and the state being requested.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.settings.presentation.prefs.SettingsAction

internal class SwitchAdapterDelegate(
    private val userInteractionListener: (action: SettingsAction.UserInteraction) -> Unit
) : AdapterDelegate(R.layout.preference_switch) {

    override fun isForListItem(item: Any): Boolean {
        return item is SwitchViewModel
    }

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        // Because the holder is marked not recyclable, RecyclerView discards it instead of reusing
        // it for another switch row.
        return SwitchViewHolder(itemView)
            .apply { setIsRecyclable(false) }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        holder as SwitchViewHolder
        item as SwitchViewModel

        with(holder.switchPreference) {
            // The summary always comes from the key; unlike routing rows, there is no per-item
            // override.
            bind(
                titleRes = item.key.titleRes,
                summaryRes = item.key.summaryRes,
                isChecked = item.isChecked,
                isEnabled = item.isEnabled
            ) {
                // The requested state is the negation of the bound model, so an item with
                // isChecked true sends SwitchClick(key, false).
                userInteractionListener(
                    SettingsAction.UserInteraction.SwitchClick(item.key, !item.isChecked)
                )
            }
        }
    }
}
