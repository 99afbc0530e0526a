/*
 * Caches the child views of one map header row so that binding does not have to look them up on
 * every bind. All views are resolved once in the constructor from fixed layout ids, and the
 * instructions button is searched inside the instructions layout rather than the whole row. Each
 * holder also owns its own collapsed dynamic-pricing behavior instance.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.tasks.common.views.RatingView
import com.yandex.dalveto.androidapp.tasks.common.views.RewardView
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView
import com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing.DynamicPricingBehavior
import com.yandex.dalveto.androidapp.tasks.taskitem.dynamicpricing.ShowCollapsedPricingBehavior
import com.yandex.dalveto.androidapp.tasks.taskitem.tags.HeaderTags
import com.yandex.dalveto.androidapp.tasks.taskitem.tags.OptionalTags

internal class MapTaskHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: SelfhiddingTextView = view.findViewById(R.id.title)
    val headerTags: HeaderTags = view.findViewById(R.id.header_tags)

    val optionalTags: OptionalTags = view.findViewById(R.id.optional_tags)
    val reward: RewardView = view.findViewById(R.id.reward)
    val ratingView: RatingView = view.findViewById(R.id.rating)
    val instructionsLayout: ConstraintLayout = view.findViewById(R.id.instructions_layout)
    /**
     * Construction fails if the layout places instructions_button outside instructions_layout,
     * because the result is assigned to a non-null Button.
     */
    val instructionsButton: Button = instructionsLayout.findViewById(R.id.instructions_button)
    val tasksCount: TextView = view.findViewById(R.id.tasks_count)

    /**
     * Created once per holder, so it is not shared between rows.
     */
    val dynamicPricingBehavior: DynamicPricingBehavior = ShowCollapsedPricingBehavior()
    val mainContent: LinearLayout = view.findViewById(R.id.main_content)

}
