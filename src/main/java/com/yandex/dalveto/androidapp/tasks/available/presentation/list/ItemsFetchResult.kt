/*
 * Immutable outcome of loading the available tasks list, built only through the three factories,
 * which fix state and defaults. An empty result keeps a hidden count, a filled one keeps a copied
 * item list, and a not-initialized one carries neither.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.tasklikeitems.AvailableListItemData

class ItemsFetchResult private constructor(
    val state: State,
    val listItems: List<AdapterItem>,
    val hiddenAvailableItemsCount: Int,
    private val showSandboxInfo: Boolean,
    private val scrollToTop: Boolean
) {

    /**
     * Computed once at construction; keeps only the task-like entries of listItems and drops other
     * adapter items.
     */
    val items: List<AvailableListItemData> = listItems.filterIsInstance<AvailableListItemData>()

    val isFilled: Boolean
        get() = state == State.FILLED

    val isEmpty: Boolean
        get() = state == State.EMPTY

    /**
     * True for both EMPTY and FILLED.
     */
    val isInitialized: Boolean
        get() = state != State.NOT_INITIALIZED

    fun shouldShowSandboxInfo(): Boolean = showSandboxInfo

    fun shouldScrollToTop(): Boolean = scrollToTop

    enum class State {
        NOT_INITIALIZED,
        EMPTY,
        FILLED
    }

    companion object {

        /**
         * A positive hiddenAvailableItemsCount makes the presenter show the filtered empty state;
         * scrollToTop is always false here.
         */
        @JvmStatic
        fun createEmpty(
            hiddenAvailableItemsCount: Int,
            showSandboxInfo: Boolean
        ): ItemsFetchResult {
            return ItemsFetchResult(
                State.EMPTY,
                emptyList(),
                hiddenAvailableItemsCount,
                showSandboxInfo,
                false
            )
        }

        @JvmStatic
        fun createFilled(
            items: List<AdapterItem>,
            showSandboxInfo: Boolean,
            scrollToTop: Boolean
        ): ItemsFetchResult {
            // The list is copied, so later changes to the caller's list do not reach this result;
            // the hidden count is fixed at 0.
            return ItemsFetchResult(
                State.FILLED,
                ArrayList(items),
                0,
                showSandboxInfo,
                scrollToTop
            )
        }

        @JvmStatic
        fun createNotInitialized(): ItemsFetchResult {
            return ItemsFetchResult(
                State.NOT_INITIALIZED,
                emptyList(),
                0,
                false,
                false
            )
        }
    }

}
