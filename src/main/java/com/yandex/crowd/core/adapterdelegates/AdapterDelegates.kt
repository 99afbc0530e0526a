package com.yandex.crowd.core.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Picks the delegate of each item: the first, in the given order, that is for it. Its position
 * in the list is the item's view type.
 */
class AdapterDelegates(private val delegates: List<AdapterDelegate>) {

    fun getItemViewType(item: Any): Int {
        val viewType = delegates.indexOfFirst { it.isForListItem(item) }
        check(viewType >= 0) { "No adapter delegate for ${item.javaClass.name}" }
        return viewType
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        delegates[holder.itemViewType].onBindViewHolder(holder, item, payloads)
    }

    fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegates[holder.itemViewType].onViewRecycled(holder)
    }

    fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegates[holder.itemViewType].onViewAttachedToWindow(holder)
    }

    fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegates[holder.itemViewType].onViewDetachedFromWindow(holder)
    }

    companion object {

        @JvmStatic
        fun <T : Any> create(
            diffCallback: DiffUtil.ItemCallback<T>,
            vararg delegates: AdapterDelegate
        ): DelegationAdapter<T> = DelegationAdapter(diffCallback, AdapterDelegates(delegates.toList()))

        @JvmStatic
        fun create(vararg delegates: AdapterDelegate): DelegationAdapter<AdapterItem> =
            create(DiffItemCallback(), *delegates)

        @JvmStatic
        fun <T : Any> build(
            diffCallback: DiffUtil.ItemCallback<T>,
            vararg delegates: AdapterDelegate
        ): DelegationAdapter<T> = create(diffCallback, *delegates)

        @JvmStatic
        fun createAdapter(vararg delegates: AdapterDelegate): DelegationAdapter<AdapterItem> =
            create(*delegates)
    }
}

fun <T : Any> createDelegationAdapter(
    diffCallback: DiffUtil.ItemCallback<T>,
    vararg delegates: AdapterDelegate
): DelegationAdapter<T> = AdapterDelegates.create(diffCallback, *delegates)

fun createDelegationAdapter(vararg delegates: AdapterDelegate): DelegationAdapter<AdapterItem> =
    AdapterDelegates.create(*delegates)

object DelegationAdapters {

    @JvmStatic
    fun <T : Any> create(
        diffCallback: DiffUtil.ItemCallback<T>,
        vararg delegates: AdapterDelegate
    ): DelegationAdapter<T> = AdapterDelegates.create(diffCallback, *delegates)
}

typealias DelegationAdapterFactory = DelegationAdapters

typealias DelegatesManager = AdapterDelegates

object DelegatesManagerFactory {

    @JvmStatic
    fun create(vararg delegates: AdapterDelegate): AdapterDelegates = AdapterDelegates(delegates.toList())
}

object DifferConfigFactory {

    @JvmStatic
    fun <T : Any> create(diffCallback: DiffUtil.ItemCallback<T>): AsyncDifferConfig<T> =
        AsyncDifferConfig.Builder(diffCallback).build()
}

/**
 * How a [DelegatesAdapter] diffs its items.
 */
class AdapterConfig(val diffCallback: DiffUtil.ItemCallback<AdapterItem> = DiffItemCallback())

fun buildAdapter(config: AdapterConfig, vararg delegates: AdapterDelegate): DelegatesAdapter =
    AdapterDelegates.create(config.diffCallback, *delegates)
