/*
 * View model that holds one IncomesTaskCompletionComponent for its whole life. It exposes the
 * child presenters and forwards navigation clicks. It also disposes both presenters when cleared,
 * so they are not kept alive after the screen is finished.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import androidx.lifecycle.ViewModel
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsPresenter
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomePresenter

internal class IncomesTaskCompletionViewModel(
    private val component: IncomesTaskCompletionComponent
) : ViewModel() {

    /**
     * Evaluated on every access; the scoped provider makes sure each call reaches the same child
     * component.
     */
    val favoritesControlsPresenter: FavoritesControlsPresenter
        get() = component.favoritesControlsComponent().presenter()

    val sessionIncomePresenter: SessionIncomePresenter
        get() = component.sessionIncomeComponent().presenter()

    /**
     * Session income is disposed first, then favorites; each getter goes back to its scoped child
     * component.
     */
    override fun onCleared() {
        super.onCleared()

        sessionIncomePresenter.dispose()
        favoritesControlsPresenter.dispose()
    }

    /**
     * Delegates to the host-provided listener taken from the component's dependencies.
     */
    fun onGoToTaskListClick() {
        component.goToTaskListListener().onGoToTaskList()
    }
}
