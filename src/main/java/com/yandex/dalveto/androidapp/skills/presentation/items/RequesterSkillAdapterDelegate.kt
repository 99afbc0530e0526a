/*
 * Renders one requester skill row in a RecyclerView that is assembled from adapter delegates. The
 * delegate accepts only RequesterSkillViewModel items and builds a ViewHolder that looks up its
 * four child views once. Each bind then copies the item's value, name and requester into those
 * views. Payloads are ignored, so every bind rewrites all four views.
 */
package com.yandex.dalveto.androidapp.skills.presentation.items

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.updateProgress
import com.yandex.dalveto.androidapp.core.utils.updateText

class RequesterSkillAdapterDelegate :
        LayoutAdapterDelegate(
                R.layout.list_item_requester_skill
        ) {

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder =
            ViewHolder(
                    itemView
            )

    /**
     * onBindViewHolder casts the item without checking it, so it relies on this test to route only
     * RequesterSkillViewModel items here.
     */
    override fun isForListItem(item: Any) =
            item is RequesterSkillViewModel

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            item: Any,
            payloads: List<Any>
    ) {
        with(
                holder as ViewHolder
        ) {
            with(
                    item as RequesterSkillViewModel
            ) {
                // One value feeds two views: a value of 42 sets the progress bar to 42 and the
                // text to "42".
                pbValue.updateProgress(
                        value
                )

                tvValue.updateText(
                        value.toString()
                )

                tvName.updateText(
                        name
                )

                tvRequester.updateText(
                        requester
                )
            }
        }
    }

    private class ViewHolder(
            root: View
    ) : RecyclerView.ViewHolder(
            root
    ) {

        /**
         * The lookups run once, when the holder is constructed, so binding a reused row does no
         * view-tree searches.
         */
        val pbValue: ProgressBar = itemView.findViewById(
                R.id.pb_value
        )

        val tvValue: TextView = itemView.findViewById(
                R.id.tv_value
        )

        val tvName: TextView = itemView.findViewById(
                R.id.tv_name
        )

        val tvRequester: TextView = itemView.findViewById(
                R.id.tv_requester
        )

    }
}
