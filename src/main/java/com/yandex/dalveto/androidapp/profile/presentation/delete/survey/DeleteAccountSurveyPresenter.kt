/*
 * Keeps the delete-account survey's chosen reasons and comment text, and hands them to the router
 * when Next is pressed. Each UI action goes through reduce, which returns a new immutable state. A
 * separate subscription made in onConnect pairs every Next click with the latest state.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete.survey

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.entities.DeleteAccountReason
import io.reactivex.rxkotlin.addTo
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DeleteAccountSurveyPresenter(
    private val router: Router,
    mainScheduler: Scheduler
) : BasePresenter<
        DeleteAccountSurveyAction,
        DeleteAccountSurveyState,
        Unit>(mainScheduler) {

    init {
        // Seeds an empty state, because withLatestFrom drops any click that arrives before states
        // has emitted.
        states.onNext(DeleteAccountSurveyState())
    }

    private fun observeContinueClicks(): Disposable {
        // Each Next click finishes the step with the latest state
        return actions
            .ofType(DeleteAccountSurveyAction.UiEvent.NextClicked::class.java)
            .withLatestFrom(states, { _, state -> state })
            .observeOn(mainScheduler)
            .subscribe { state -> router.finishStep(state) }
    }

    /**
     * Disposing the returned composite tears down the base subscriptions and the Next-click
     * handler together.
     */
    override fun onConnect(): Disposable = CompositeDisposable(
        super.onConnect()
    ).also { disposable ->
        observeContinueClicks().addTo(disposable)
    }

    override fun reduce(action: DeleteAccountSurveyAction, state: DeleteAccountSurveyState): DeleteAccountSurveyState {
        return when (action) {
            is DeleteAccountSurveyAction.UiEvent.CommentChanged -> {
                state.copy(commentText = action.comment)
            }
            is DeleteAccountSurveyAction.UiEvent.TileToggled -> {
                val reason = DeleteAccountReason.ofPersistenceValue(action.name)
                if (action.enabled) {
                    // Because this is a Set, toggling on a reason already selected changes
                    // nothing, and removing one that is absent is likewise a no-op.
                    state.copy(selectedReasons = state.selectedReasons + reason)
                } else {
                    state.copy(selectedReasons = state.selectedReasons - reason)
                }
            }
            DeleteAccountSurveyAction.UiEvent.NextClicked -> {
                // Next leaves the state unchanged; observeContinueClicks finishes the step.
                state
            }
        }
    }
}
