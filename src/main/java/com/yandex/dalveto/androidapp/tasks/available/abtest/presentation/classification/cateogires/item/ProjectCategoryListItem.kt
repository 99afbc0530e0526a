/*
 * Renders one project category as a checkbox labelled with the category text and checked according
 * to isChecked. The holder reports each checked change as CategoryCheckedChanged with the bound
 * id. Changes made while bindViewHolder restores state are not reported. Because holders are
 * reused, each bind must set the id before restoring the state, wrapped in the isBinding flag.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.item

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.recyclerview.ListItem
import com.yandex.dalveto.androidapp.core.recyclerview.ViewHolderFactory
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.ProjectCategoriesAction

data class ProjectCategoryListItem(
    val id: String,
    val isChecked: Boolean,
    val text: String
) : ListItem() {

    companion object Factory : ViewHolderFactory<ProjectCategoriesAction.UserInteraction, RecyclerView.ViewHolder>() {

        override fun getViewType() = R.layout.list_item_project_category

        override fun createViewHolder(
            parent: ViewGroup,
            listener: (ProjectCategoriesAction.UserInteraction) -> Unit
        ): RecyclerView.ViewHolder = ProjectCategoryViewHolder(inflateView(parent), listener)
    }

    override fun getViewType() = Factory.getViewType()

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val category = viewHolder as ProjectCategoryViewHolder
        // Assigned before isChecked so the holder carries the current id when its state changes.
        category.categoryId = id
        // Restoring the checked state during binding does not emit CategoryCheckedChanged.
        category.isBinding = true
        // For example, a reused holder showing unchecked that is bound to a checked item flips the
        // box and fires the listener. isBinding is true at that moment, so the event is dropped.
        category.cbCategory.isChecked = isChecked
        category.isBinding = false
        // The label is updated after the state restore and outside the isBinding window.
        ViewUtils.updateText(category.cbCategory, text)
    }

    private class ProjectCategoryViewHolder(
        itemView: View,
        userInteractionListener: (ProjectCategoriesAction.UserInteraction) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        val cbCategory: CheckBox = itemView.findViewById(R.id.checkBox)
        /**
         * Reading categoryId before the first bind throws UninitializedPropertyAccessException, so
         * the listener relies on a bind having happened first.
         */
        lateinit var categoryId: String

        /** True while the holder is being bound; programmatic state changes are not emitted then. */
        var isBinding = false

        init {
            // Unlike the header's click listener, this listener fires on programmatic changes too,
            // hence the isBinding check.
            cbCategory.setOnCheckedChangeListener { _, isChecked ->
                if (!isBinding) {
                    userInteractionListener(
                        ProjectCategoriesAction.UserInteraction.CategoryCheckedChanged(categoryId, isChecked)
                    )
                }
            }
        }
    }
}
