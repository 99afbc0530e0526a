/*
 * Subclasses give a view type and build holders for it, each holder given a listener that takes A.
 */
package com.yandex.dalveto.androidapp.core.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Delegate, provides [RecyclerView.ViewHolder] for items when [RecyclerView] needs it
 */
abstract class ViewHolderFactory<A : Any, VH : RecyclerView.ViewHolder> {

    abstract fun getViewType(): Int
    abstract fun createViewHolder(parent: ViewGroup, listener: (A) -> Unit): VH

    protected fun inflateView(parent: ViewGroup): View {
        // The view type doubles as the layout id, and parent supplies the layout params without
        // attaching the view.
        return LayoutInflater.from(parent.context).inflate(getViewType(), parent, false)
    }
}
