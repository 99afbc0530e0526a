/*
 * Renders the "all categories" header row of a category list as a checkbox whose checked state
 * comes from the item, and sends AllCheckedChanged when the user taps it. The companion Factory
 * supplies the layout id as the view type and builds the holder. The item reports the same id, so
 * the holder created for that type is the one the cast in bindViewHolder expects.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.item

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.recyclerview.ListItem
import com.yandex.dalveto.androidapp.core.recyclerview.ViewHolderFactory
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.ProjectCategoriesAction

data class CheckableHeaderListItem(
    val isChecked: Boolean
) : ListItem() {

    companion object Factory : ViewHolderFactory<ProjectCategoriesAction.UserInteraction, RecyclerView.ViewHolder>() {

        override fun getViewType() = R.layout.list_item_checkable_header

        override fun createViewHolder(
            parent: ViewGroup,
            listener: (ProjectCategoriesAction.UserInteraction) -> Unit
        ): RecyclerView.ViewHolder = CheckableHeaderViewHolder(inflateView(parent), listener)
    }

    /**
     * Delegating to the factory keeps the item's view type equal to the layout id that created its
     * holder.
     */
    override fun getViewType() = Factory.getViewType()

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // The cast throws ClassCastException if a holder built by another factory is passed in.
        val header = viewHolder as CheckableHeaderViewHolder
        header.cbHeader.isChecked = isChecked
    }

    private class CheckableHeaderViewHolder(
        itemView: View,
        userInteractionListener: (ProjectCategoriesAction.UserInteraction) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        val cbHeader: CheckBox = itemView.findViewById(R.id.checkBox)

        init {
            cbHeader.setText(R.string.project_classification_category_all)
            // A click listener fires only on user taps, so setting isChecked in bindViewHolder
            // sends no event. The box has already toggled when the listener runs, so isChecked
            // holds the new state.
            cbHeader.setOnClickListener {
                userInteractionListener(ProjectCategoriesAction.UserInteraction.AllCheckedChanged(cbHeader.isChecked))
            }
        }
    }
}
