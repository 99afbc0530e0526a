/*
 * Exposes AdapterDelegates.onCreateViewHolder as a two-argument function object for code that
 * expects a view-holder factory lambda.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegates

internal class ListAdapterModeViewHolderCreator3(
    private val adapterDelegates: AdapterDelegates
) : (ViewGroup, Int) -> RecyclerView.ViewHolder {
    /**
     * Forwards parent and viewType without changing them.
     */
    override fun invoke(parent: ViewGroup, viewType: Int) =
        adapterDelegates.onCreateViewHolder(parent, viewType)
}
