/*
 * Gives the interactor a stream of UI events, a progress-visibility setter and menu invalidation.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuInvalidator
import io.reactivex.Observable

interface TaskExecutionPresenter : MenuInvalidator {
    fun uiEvents(): Observable<UiEvent>

    fun setProgressVisibility(isVisible: Boolean)

    sealed interface UiEvent {
        object BackClicked : UiEvent
    }
}
