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
        // Must come before isChecked: the checked-change listener also fires when binding changes
        // the state, and it reads categoryId.
        category.categoryId = id
        // If this differs from the recycled holder's state, CategoryCheckedChanged is emitted for
        // this id during binding.
        category.cbCategory.isChecked = isChecked
        ViewUtils.updateText(category.cbCategory, text)
    }

    private class ProjectCategoryViewHolder(
        itemView: View,
        userInteractionListener: (ProjectCategoriesAction.UserInteraction) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        val cbCategory: CheckBox = itemView.findViewById(R.id.checkBox)
        /**
         * Assigned on each bind; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var categoryId: String

        init {
            // Fires for both user taps and programmatic changes of isChecked.
            cbCategory.setOnCheckedChangeListener { _, isChecked ->
                userInteractionListener(
                    ProjectCategoriesAction.UserInteraction.CategoryCheckedChanged(categoryId, isChecked)
                )
            }
        }
    }
}
