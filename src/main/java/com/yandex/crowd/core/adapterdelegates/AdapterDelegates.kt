/*
 * Maps each item to a view type and each view type back to its delegate, and offers factories,
 * most of which return a DelegationAdapter. RecyclerView asks getItemViewType for an item's type.
 * It then creates, binds, recycles and attaches holders by that type, which delegateOf turns back
 * into a list index with indexOf. Delegates and view types are parallel lists, so each delegate
 * needs a type of its own; the builder picks free types for delegates given none.
 */
package com.yandex.crowd.core.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Picks the delegate of each item: the first, in the given order, that is for it, else a
 * [DefaultAdapterDelegate] of the list. The item's view type is the one given with that delegate,
 * by default its position in the list.
 */
class AdapterDelegates @JvmOverloads constructor(
    private val delegates: List<AdapterDelegate>,
    private val viewTypes: List<Int> = delegates.indices.toList()
) {

    /**
     * With delegates [A, Default, B] and an item only B is for, the first search gives 2 and the
     * result is viewTypes[2]; an item that no delegate is for falls back to index 1.
     */
    fun getItemViewType(item: Any): Int {
        val index = delegates.indexOfFirst { it.isForListItem(item) }
            .takeIf { it >= 0 } ?: delegates.indexOfFirst { it is DefaultAdapterDelegate }
        // Reached when no delegate is for the item and the list has no DefaultAdapterDelegate.
        check(index >= 0) { "No adapter delegate for ${item.javaClass.name}" }
        return viewTypes[index]
    }

    /**
     * indexOf takes the first match, so of two delegates that share a type the later one is never
     * used; an unknown type gives -1 and the list access throws.
     */
    private fun delegateOf(viewType: Int): AdapterDelegate = delegates[viewTypes.indexOf(viewType)]

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateOf(viewType).onCreateViewHolder(parent)

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        // RecyclerView keeps in itemViewType the type a holder was created with, so binding
        // reaches the delegate that created it.
        delegateOf(holder.itemViewType).onBindViewHolder(holder, item, payloads)
    }

    fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegateOf(holder.itemViewType).onViewRecycled(holder)
    }

    fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegateOf(holder.itemViewType).onViewAttachedToWindow(holder)
    }

    fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegateOf(holder.itemViewType).onViewDetachedFromWindow(holder)
    }

    companion object {

        /**
         * The view types here are the delegates' positions in the vararg, from 0 upward.
         */
        @JvmStatic
        fun <T : Any> create(
            diffCallback: DiffUtil.ItemCallback<T>,
            vararg delegates: AdapterDelegate
        ): DelegationAdapter<T> = DelegationAdapter(diffCallback, AdapterDelegates(delegates.toList()))

        /**
         * DiffItemCallback fixes the item type to AdapterItem.
         */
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

    /**
     * The builder's default executor computes the diffs off the main thread.
     */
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

/**
 * Collects the delegates of a [DelegationAdapter], each with the view type it is given or else
 * the lowest one that no delegate is given.
 */
class DelegationAdapterBuilder {

    private val delegates = mutableListOf<AdapterDelegate>()

    private val viewTypes = mutableListOf<Int?>()

    fun add(delegate: AdapterDelegate, viewType: Int? = null) {
        delegates += delegate
        viewTypes += viewType
    }

    fun addDelegate(delegate: AdapterDelegate, viewType: Int) = add(delegate, viewType)

    fun build(): DelegationAdapter<AdapterItem> {
        val given = viewTypes.filterNotNull().toSet()
        // Yields, in rising order, the non-negative ints that were not given: with types [null, 0,
        // null] the nulls get 1 and 2, in the order they were added.
        val free = generateSequence(0) { it + 1 }.filter { it !in given }.iterator()
        // Duplicates given explicitly pass through unchanged.
        return DelegationAdapter(DiffItemCallback(), AdapterDelegates(delegates.toList(), viewTypes.map { it ?: free.next() }))
    }
}

/**
 * Adds what every list has: the empty row of items that no other delegate is for.
 */
fun DelegationAdapterBuilder.addDefaults() = add(DefaultAdapterDelegate())

fun DelegationAdapterBuilder.setupDefaults() = addDefaults()

/**
 * The block runs on a fresh builder; an item that no delegate is for needs addDefaults in the
 * block, or getItemViewType throws.
 */
fun create(block: DelegationAdapterBuilder.() -> Unit): DelegationAdapter<AdapterItem> =
    DelegationAdapterBuilder().apply(block).build()

fun delegationAdapter(block: DelegationAdapterBuilder.() -> Unit): DelegationAdapter<AdapterItem> = create(block)
