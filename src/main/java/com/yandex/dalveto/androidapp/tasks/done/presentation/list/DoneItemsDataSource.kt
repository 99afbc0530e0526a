/*
 * Turns a lockable cursor list of done assignments into adapter rows for the paging library. Both
 * load methods go through readData, which reads the next window under the list lock. For each
 * entry it may add a day header when sorting by date, at most one tooltip hint per instance, then
 * the assignment row. A footer follows the last entry. The itemsRead counter carries the start
 * index from one load to the next, and its new value is reported to the callback after each load.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list

import androidx.paging.PositionalDataSource
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.TooltipItemViewModel
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneCursorData
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler.DoneAsignmentViewModel
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler.DoneTasksHeaderViewModel
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler.NoMoreLeftFooterViewModel
import com.yandex.dalveto.androidapp.utils.CloseableList
import kotlin.concurrent.withLock

internal class DoneItemsDataSource(
    private val modelSource: DoneModelSource,
    private val lastLoadedCallback: LastLoadedItemPositonCallback,
    private val languagesInteractor: LanguagesInteractor
) : PositionalDataSource<AdapterItem>() {

    /**
     * Cursor index where the next read starts, because only assignment rows map one-to-one onto
     * list entries.
     */
    private var itemsRead = 0
    /**
     * Computed once at construction, so later changes to hint settings are not seen by this
     * instance.
     */
    private val hintsToShow: List<HintsEvent>
    /**
     * Set after the first tooltip is added, so later entries never get one.
     */
    private var hintShown = false

    init {
        hintsToShow = modelSource.hintsUpdateData.events()
            .filter { modelSource.hintsUpdateData.shouldShow(it) }
    }

    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<AdapterItem>) {
        callback.onResult(readData(params.requestedLoadSize), params.requestedStartPosition)
    }

    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<AdapterItem>) {
        callback.onResult(readData(params.loadSize))
    }

    private fun readData(loadSize: Int): MutableList<AdapterItem> {
        val items = modelSource.items

        // Holding the list's lock keeps its size and contents consistent for the whole window
        // read.
        return items.lock.withLock {
            readData(modelSource.items, itemsRead, loadSize)
        }.also {
            // Only assignment rows count as read items; headers, tooltips and the footer do not.
            itemsRead += it.count { item -> item is DoneAsignmentViewModel }
            // Receives the running total, so loads of 20 and then 10 entries report 20 and then
            // 30.
            lastLoadedCallback.onItemRead(itemsRead)
        }
    }

    private fun readData(
        list: CloseableList<DoneCursorData>,
        from: Int,
        count: Int
    ): MutableList<AdapterItem> {

        // Taken from the entry before the window so that a window continuing the same day does not
        // repeat its header. At index 0 the value is 0, so the first entry gets a header unless
        // its daysCount is 0.
        var previousDaysCount = if (from in 1..(list.size() - 1)) {
            list.get(from - 1).daysCount
        } else {
            0L
        }

        var listToAdd = mutableListOf<AdapterItem>()

        // The end is clamped to the list size: with from 40, count 20 and size 50, indices 40 to
        // 49 are read.
        for (index in from until (from + count).coerceAtMost(list.size())) {

            val item = list.get(index)

            // For days counts 3, 3, 5 the headers go before the first and third entries only.
            if (modelSource.isSortedByDate && previousDaysCount != item.daysCount) {
                listToAdd.add(DoneTasksHeaderViewModel(item))
                previousDaysCount = item.daysCount
            }

            val hintToShow = findHintToShow(item.assignment.status)

            // The tooltip is placed just before the assignment row it refers to.
            hintToShow?.let {
                listToAdd.add(TooltipItemViewModel(it, item.assignment.id))
                hintShown = true
            }

            listToAdd.add(
                DoneAsignmentViewModel(
                    item,
                    languagesInteractor.isRtl(item.lang)
                )
            )

            val isLastItem = index == list.size() - 1

            // The footer is added only when this window reaches the final entry.
            if (isLastItem) {
                listToAdd.add(NoMoreLeftFooterViewModel)
            }
        }
        return listToAdd
    }

    /**
     * Maps rejected, expired and submitted statuses to their hint events. It returns null for
     * other statuses, once a hint has been shown, or when the event was not selected at
     * construction.
     */
    private fun findHintToShow(status: AssignmentExecution.Status): HintsEvent? {

        if (hintShown)
            return null

        return when (status) {
            AssignmentExecution.Status.REJECTED -> {
                valueIfContains(HintsEvent.HINT_REJECTED_TASK)
            }
            AssignmentExecution.Status.EXPIRED -> {
                valueIfContains(HintsEvent.HINT_EXPIRED_TASK)
            }
            AssignmentExecution.Status.SUBMITTED -> {
                valueIfContains(HintsEvent.HINT_SUBMITTED_TASK)
            }
            else -> null
        }
    }

    private fun valueIfContains(expected: HintsEvent) = if (hintsToShow.contains(expected)) {
        expected
    } else {
        null
    }
}
