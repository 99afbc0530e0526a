/*
 * Holds the DI component for the suggestion completion screen across configuration changes. It
 * hands out the presenters of the three sub-views and disposes them once the ViewModel is cleared.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import androidx.lifecycle.ViewModel

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsPresenter
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomePresenter
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.RegularTaskSuggestionPresenter

internal class SuggestionTaskCompletionViewModel(private val component: SuggestionTaskCompletionComponent) :
    ViewModel() {

    /**
     * Each getter asks the component again rather than caching, so it returns the same instance
     * only if the component provides one.
     */
    val favoritesControlsPresenter: FavoritesControlsPresenter
        get() = component.favoritesControlsComponent().presenter()

    val regularTaskSuggestionPresenter: RegularTaskSuggestionPresenter
        get() = component.regularTaskSuggestionComponent().presenter()

    val sessionIncomePresenter: SessionIncomePresenter
        get() = component.sessionIncomeComponent().presenter()

    /**
     * onCleared runs when the owner is finished for good, not on rotation, so presenters outlive
     * configuration changes.
     */
    override fun onCleared() {
        super.onCleared()
        sessionIncomePresenter.dispose()
        favoritesControlsPresenter.dispose()
        regularTaskSuggestionPresenter.dispose()
    }
}
