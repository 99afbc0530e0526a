/*
 * Renders the header row of the skills list. It shows or hides the sorting controls, shows the
 * name of the current sort order, and sends taps on a clickable area to the callback passed to the
 * constructor. That callback takes no arguments, so every header instance triggers the same
 * action. The click listener is attached on each bind and removed in onViewRecycled, so a holder
 * in the recycled pool keeps no reference to the callback.
 */
package com.yandex.dalveto.androidapp.skills.presentation.items

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.recyclerview.RecyclableViewHolder
import com.yandex.dalveto.androidapp.core.utils.getString
import com.yandex.dalveto.androidapp.core.utils.updateText

import functions.ZeroArgFunction

import views.setVisible

class RequesterSkillsHeaderAdapterDelegate(
        private val onSortClickListener: ZeroArgFunction
) : LayoutAdapterDelegate(
        R.layout.list_item_requester_skills_header
) {

    override fun createViewHolder(
            itemView: View
    ): RecyclerView.ViewHolder =
            ViewHolder(
                    itemView
            )

    override fun isForListItem(
            item: Any
    ) =
            item is RequesterSkillsHeaderViewModel

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            item: Any,
            payloads: List<Any>
    ) {
        with(
                holder as ViewHolder
        ) {
            with(
                    item as RequesterSkillsHeaderViewModel
            ) {
                // A false flag hides every view that the Group references, using one call instead
                // of hiding each view separately.
                grSorting.setVisible(
                        isSortingVisible
                )

                // The resource id from the view model is turned into text at bind time, so the
                // view model never needs access to string resources.
                tvSorting.updateText(
                        getString(
                                sortingNameRes
                        )
                )

                // A new listener is set on every bind. It captures only the delegate's callback
                // and not the bound item, so a tap does not report which header was clicked.
                vClickableArea.setOnClickListener {
                    onSortClickListener.invoke()
                }
            }
        }
    }

    override fun onViewRecycled(
            holder: RecyclerView.ViewHolder
    ) {
        with(
                holder as ViewHolder
        ) {
            // Clearing the listener here pairs with the set in onBindViewHolder, so a view waiting
            // in the pool does not keep the callback alive.
            vClickableArea.setOnClickListener(
                    null
            )
        }
    }

    private class ViewHolder(
            root: View
    ) : RecyclableViewHolder(
            root
    ) {

        val grSorting: Group = itemView.findViewById(
                R.id.gr_sorting
        )

        val tvSorting: TextView = itemView.findViewById(
                R.id.tv_sorting
        )

        val vClickableArea: View = itemView.findViewById(
                R.id.v_clickable_area
        )

    }

}
