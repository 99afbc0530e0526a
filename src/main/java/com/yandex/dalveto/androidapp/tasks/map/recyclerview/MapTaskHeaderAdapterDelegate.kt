/*
 * Binds the header card of a map task bundle from MapTaskHeaderData. Each holder gets its
 * dynamic-pricing behaviour attached once, when it is created. Each bind then fills the title,
 * reward, pricing, rating, task count, instructions visibility and tags. Clicks on the card go to
 * the injected preview action, and clicks on the instructions button go to the injected
 * instruction action. Both click listeners are cleared when the row is recycled.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction

class MapTaskHeaderAdapterDelegate(
    private val previewTaskAction: PreviewTaskAction,
    private val showInstructionAction: ShowInstructionAction
) : AdapterDelegate(R.layout.map_tasks_bundle_layout) {
    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return MapTaskHeaderViewHolder(itemView).apply {
            // This is done once per holder; each bind only passes new pricing data to the
            // behaviour that is already attached.
            dynamicPricingBehavior.init(itemView.findViewById(R.id.dynamic_price_content))
        }
    }

    override fun isForListItem(item: Any) = item is MapTaskHeaderData

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        with (holder as MapTaskHeaderViewHolder) {
            val data = item as MapTaskHeaderData
            // The listener is set again on every bind, so the click uses the current item's
            // project and pool ids rather than those of an earlier item.
            mainContent.setOnClickListener {
                previewTaskAction.onPreviewTask(
                    data.projectId,
                    data.poolIds,
                    null,
                    false,
                    PreviewType.MAP_HEADER
                )
            }

            instructionsButton.setOnClickListener {
                showInstructionAction.showInstruction(
                    data.projectId,
                    data.poolIds[0].toLong(),
                    false
                )
            }

            title.init(data.title, data.isRtl)
            reward.bind(
                data.rewardRange,
                false,
                data.maximumReward,
                data.averageReward,
                false,
                data.poolType,
                false
            )
            dynamicPricingBehavior.bind(data.dynamicPricingData)
            ratingView.bind(data.grade)

            // Bundle size is the number of pool ids; for example, three pool ids give a plural
            // count of 3.
            val tasksInBundle = data.poolIds.size
            ViewUtils.updateText(
                tasksCount,
                holder.itemView.resources.getQuantityString(R.plurals.tasks_count_map_snippet, tasksInBundle, tasksInBundle)
            )

            ViewUtils.updateVisibility(
                instructionsLayout,
                ViewUtils.VISIBLE_GONE_TRANSFORMER(data.hasInstructions)
            )

            optionalTags.updateTags(data.optionalTags)
            headerTags.updateTags(data.projectTags, data.isRtl)
        }
    }

    /**
     * Clearing the listeners drops the item data held by the click lambdas until the next bind
     * sets them again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        with (holder as MapTaskHeaderViewHolder) {
            mainContent.setOnClickListener(null)
            instructionsButton.setOnClickListener(null)
        }
    }
}
