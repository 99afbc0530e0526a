/*
 * Shows map-pin task suites as search snippets in a RecyclerView, narrowed by a text query.
 * populateFrom keeps only the items whose title or description contains the query, ignoring case,
 * and hands the result to submitList. After the adapter commits the new list, onCurrentListChanged
 * tells emptyListStateConsumer whether anything is left. Every row has the same view type. It is
 * built through SnippetTaskItemFactory with the shared callbacks and bound from the item's pin
 * data.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.tasks.common.SnippetTaskItemViewHolder
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesItem
import com.yandex.dalveto.androidapp.tasks.taskitem.SnippetTaskItemFactory
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData
import com.yandex.dalveto.androidapp.utils.Consumer
import com.yandex.dalveto.androidapp.utils.Optional

import java.util.Locale

class TaskSearchListAdapter(
    private val emptyListStateConsumer: Consumer<Boolean>,
    private val callbacks: TaskSearchCallbacks,
) : AdapterWithPopulateFrom<PinItemData, SnippetTaskItemViewHolder>(createDiffCallback()) {

    /**
     * Both sides are lowercased in the default locale, so the filter "Park" becomes "park" and
     * matches a title such as "City park survey". A match in either the title or the description
     * keeps the item.
     */
    private fun itemFitsFilter(item: PinTaskSuitesItem, filter: String): Boolean {
        val locale = Locale.getDefault()
        val filterTextLowerCase = filter.lowercase(locale)
        val taskSuiteTitle = item.taskSuite.taskSuiteTitle.lowercase(Locale.getDefault())
        val taskSuiteDescription = item.taskSuite.taskSuiteDescription.lowercase(Locale.getDefault())
        return taskSuiteTitle.contains(filterTextLowerCase) ||
                taskSuiteDescription.contains(filterTextLowerCase)
    }

    fun createSearchSnippetViewHolder(parent: ViewGroup): SnippetTaskItemViewHolder {
        val view = SnippetTaskItemFactory.createMapSearchSnippet(
            parent.context, parent, callbacks
        )
        return SnippetTaskItemViewHolder(view)
    }

    /**
     * Every position returns the same type, so onCreateViewHolder can ignore viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return ItemType.SEARCH_ITEM.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnippetTaskItemViewHolder {
        return createSearchSnippetViewHolder(parent)
    }

    /**
     * The active assignment is looked up by task suite id and the remaining quota by project id,
     * both on the pin's data. The pricing data may be null, so it is wrapped in an Optional inside
     * a one-element list.
     */
    override fun onBindViewHolder(holder: SnippetTaskItemViewHolder, position: Int) {
        val item = getItem(position)
        val pinItemData = item.pinData
        val taskSuitePool = pinItemData.data.taskSuitePool
        val taskSuite = TaskSuiteData.from(pinItemData.taskSuite)
        val active = pinItemData.data.getActiveAssignment(pinItemData.taskSuite.taskSuiteId)
        val dynamicPricingData = pinItemData.data.dynamicPricingData
        val quotaLeft = pinItemData.data.getProjectQuotaLeft(pinItemData.taskSuite.projectId)

        holder.bind(
            TaskSuitePoolsGroup.fromPool(taskSuitePool),
            taskSuite,
            active,
            listOf(Optional.ofNullable(dynamicPricingData)),
            quotaLeft,
            item.blockInteraction,
            true,
            emptyList(),
            item.bookmarkFeatureEnabled,
        )
    }

    /**
     * Super runs first, then the consumer learns whether the list that was actually committed is
     * empty.
     */
    override fun onCurrentListChanged(
        previousList: List<PinItemData>,
        currentList: List<PinItemData>,
    ) {
        super.onCurrentListChanged(previousList, currentList)
        emptyListStateConsumer.consume(currentList.isEmpty())
    }

    /**
     * Filtering uses the filter carried in this update, so a new query needs another call with the
     * full data. submitList diffs off the main thread and applies the result later.
     */
    override fun populateFrom(newAdapterInfo: ListUpdateInfo) {
        val newData = newAdapterInfo.data
        val filteredData = newData.filterTo(ArrayList()) { pinItemData ->
            itemFitsFilter(pinItemData.pinData, newAdapterInfo.filter)
        }
        submitList(filteredData)
    }

    companion object {
        private fun createDiffCallback(): DiffUtil.ItemCallback<PinItemData> {
            return object : DiffUtil.ItemCallback<PinItemData>() {
                override fun areItemsTheSame(
                    oldItem: PinItemData,
                    newItem: PinItemData,
                ): Boolean {
                    return oldItem.sameAs(newItem)
                }

                override fun areContentsTheSame(
                    oldItem: PinItemData,
                    newItem: PinItemData,
                ): Boolean {
                    return false
                }
            }
        }
    }
}
