/*
 * Shows the clear-photos row by building a ClearPhotosPreference in code instead of inflating a
 * layout, so this delegate extends AdapterDelegate and creates the view itself.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.settings.photos.ClearPhotosPreference

class ClearPhotosViewAdapterDelegate : AdapterDelegate() {
    override fun isForListItem(item: Any): Boolean = item is ClearPhotosViewModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ClearPhotosViewHolder(
            ClearPhotosPreference(parent.context).apply {
                // A view created in code has no layout params, so width is set to fill the list
                // and height to wrap its content.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )
    }

    /**
     * ClearPhotosViewModel carries no data, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) = Unit
}
