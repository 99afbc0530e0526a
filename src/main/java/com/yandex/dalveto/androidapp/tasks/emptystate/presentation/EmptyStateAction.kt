/*
 * Messages for the empty-state screen: UI events are user taps, and side effects are internal
 * results that update the state.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate.presentation

import com.yandex.dalveto.androidapp.tasks.emptystate.EmptyStateReason

sealed interface EmptyStateAction {

    sealed interface UiEvent : EmptyStateAction {
        object OpenVerificationFormClicked : UiEvent
        object OpenProfileSelEmployedClicked : UiEvent
    }

    sealed interface SideEffect : EmptyStateAction {
        object ReloadReason : SideEffect
        object ResolveFormUrlFinished : SideEffect
        /**
         * Carries the reason that the screen should now display.
         */
        class ShowEmptyState(val reason: EmptyStateReason) : SideEffect
    }
}
