/*
 * Shows the logged-in user row from R.layout.settings_logged_in_user, matching only
 * ProfileViewModel items.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R

class ProfileViewAdapterDelegate(
) : LayoutAdapterDelegate(
    R.layout.settings_logged_in_user
) {
    /**
     * Matching by type is enough because ProfileViewModel is a single object.
     */
    override fun isForListItem(item: Any): Boolean {
        return item is ProfileViewModel
    }

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ProfileViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
    }
}
