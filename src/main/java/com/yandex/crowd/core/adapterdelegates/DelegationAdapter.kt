/*
 * Keeps its items in ListAdapter's differ and hands each RecyclerView callback to
 * AdapterDelegates, looking the item up by position with getItem.
 */
package com.yandex.crowd.core.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that hands each row to the delegate that is for its item, and diffs submitted
 * lists with the given callback.
 */
open class DelegationAdapter<T : Any>(
    private val delegates: AdapterDelegates,
    differConfig: AsyncDifferConfig<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(differConfig) {

    constructor(diffCallback: DiffUtil.ItemCallback<T>, delegates: AdapterDelegates) :
        this(delegates, DifferConfigFactory.create(diffCallback))

    /**
     * The type is worked out afresh for each position, from the item that is there now.
     */
    override fun getItemViewType(position: Int): Int = delegates.getItemViewType(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An empty payload list tells the delegate to bind in full.
        delegates.onBindViewHolder(holder, getItem(position), emptyList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads come from the diff callback's getChangePayload; RecyclerView passes an empty
        // list when the row needs a full bind.
        delegates.onBindViewHolder(holder, getItem(position), payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegates.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegates.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegates.onViewDetachedFromWindow(holder)
    }

    fun submitList(list: List<T>?, commitCallback: () -> Unit) {
        // The lambda is wrapped as the commit Runnable, which ListAdapter runs once the new list
        // is in place.
        submitList(list, Runnable { commitCallback() })
    }
}

typealias AdapterDelegatesListAdapter = DelegationAdapter<AdapterItem>

typealias DelegatesAdapter = DelegationAdapter<AdapterItem>
