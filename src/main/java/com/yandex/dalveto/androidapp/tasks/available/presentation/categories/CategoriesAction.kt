/*
 * Declares the actions of the categories screen under one sealed root, so a single stream can
 * carry both kinds. UiEvent subtypes carry user input from the fragment, and SideEffect subtypes
 * carry the outcome of saving or filtering.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.categories

import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag

sealed class CategoriesAction {

    sealed class UiEvent : CategoriesAction() {
        object SavePressed : UiEvent()
        class QueryTextChanged(val text: String) : UiEvent()
        class CategoryCheckedChanged(val projectClass: ProjectClassTag.TagClass, val isChecked: Boolean) : UiEvent()
        class AllCategoriesCheckedChanged(val isChecked: Boolean) : UiEvent()
    }

    sealed class SideEffect : CategoriesAction() {
        /**
         * Carries no data; it stands only for a save that ended with nothing selected.
         */
        object SaveFinishedWithEmptyError : SideEffect()
        class SaveFinishedWithSuccess(val selectedClasses: List<ProjectClassTag.TagClass>) :
            SideEffect()

        /**
         * Holds the query together with the rows built for it.
         */
        class FilterCategoriesFinishedWithSuccess(val query: String, val listItems: List<DiffItem>) :
            SideEffect()
    }

}
