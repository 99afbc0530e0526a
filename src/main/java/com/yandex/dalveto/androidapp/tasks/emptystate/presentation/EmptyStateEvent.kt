package com.yandex.dalveto.androidapp.tasks.emptystate.presentation

/**
 * One-off events of the empty state screen.
 */
sealed interface EmptyStateEvent {

    /**
     * The empty state is over: the screen it stood in for is shown again.
     */
    class CloseEmptyState(val closedFromScreenId: Int) : EmptyStateEvent {
        val contentScreenId: Int
            get() = closedFromScreenId
    }

    class OpenVerificationScreen(val formUrl: String) : EmptyStateEvent {
        val url: String
            get() = formUrl
    }
}
