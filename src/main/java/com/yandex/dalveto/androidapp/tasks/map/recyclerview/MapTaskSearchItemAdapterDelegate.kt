/*
 * Binds MapTaskSearchItemViewModel rows to snippet views in a map task search list.
 * onCreateViewHolder wraps the map search snippet, wired to the search callbacks, in a
 * SnippetTaskItemViewHolder. onBindViewHolder unpacks the row's pin data into task suite data,
 * optional dynamic pricing and quota and binds it together with the row's flags.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import collections.CollectionSizes

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.tasks.map.listadapter.TaskSearchCallbacks
import com.yandex.dalveto.androidapp.tasks.reserved.recycler.SnippetTaskItemViewHolder
import com.yandex.dalveto.androidapp.tasks.taskitem.SnippetTaskItemFactory
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData

import com.yandex.dalveto.androidapp.utils.Optional

class MapTaskSearchItemAdapterDelegate(private val callbacks: TaskSearchCallbacks) : AdapterDelegate() {

    /**
     * Rows of any other type are left to other delegates, which is why the casts below hold.
     */
    override fun isForListItem(item: Any) = item is MapTaskSearchItemViewModel

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        // These casts throw if this delegate receives another holder or item type; they rely on
        // isForListItem and on onCreateViewHolder.
        holder as SnippetTaskItemViewHolder
        item as MapTaskSearchItemViewModel
        val pinData = item.pinData
        // Payloads are ignored, so every bind rebuilds the whole snippet from the pin's task
        // suite.
        val taskSuiteData = TaskSuiteData.from(pinData.taskSuite)
        val dynamicPricingData: SkillDynamicPricingData? = pinData.data.dynamicPricingData

        val quotaLeft: Int? = pinData.data.quotaLeft

        holder.bind(
            group = pinData.data.groupCommonData,
            taskSuite = taskSuiteData,
            dynamicPricingData = CollectionSizes.of(Optional.ofNullable(dynamicPricingData)),
            quota = quotaLeft,
            showLoading = item.blockInteraction,
            labelTagsFeatureEnabled = item.labelTagsFeatureEnabled,
            footerTagsFeatureEnabled = item.footerTagsFeatureEnabled,
            footerTagsOrder = item.footerTagsOrder
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        return SnippetTaskItemViewHolder(
            SnippetTaskItemFactory.createMapSearchSnippet(context, parent, callbacks)
        )
    }

}
