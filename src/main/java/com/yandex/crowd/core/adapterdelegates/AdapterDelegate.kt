package com.yandex.crowd.core.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the rows of one kind of list item. A delegate with a layout inflates it and
 * wraps the view in [createViewHolder]; one without overrides [onCreateViewHolder].
 */
abstract class AdapterDelegate(@LayoutRes private val layoutId: Int = NO_LAYOUT) {

    abstract fun isForListItem(item: Any): Boolean

    open fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        check(layoutId != NO_LAYOUT) { "${javaClass.name} has no layout to inflate" }
        return createViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    /**
     * A row whose view never changes with the item needs no holder of its own.
     */
    protected open fun createViewHolder(itemView: View): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(itemView) {}

    open fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) = Unit

    open fun onViewRecycled(holder: RecyclerView.ViewHolder) = Unit

    open fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = Unit

    open fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = Unit

    companion object {
        const val NO_LAYOUT = 0
    }
}

abstract class LayoutAdapterDelegate(@LayoutRes layoutId: Int) : AdapterDelegate(layoutId)

typealias BaseAdapterDelegate = AdapterDelegate
