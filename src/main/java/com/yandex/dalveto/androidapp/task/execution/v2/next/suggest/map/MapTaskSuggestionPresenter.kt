/*
 * Shows the suggestion as a dialog fragment and turns its button callbacks into a stream of UI
 * events. The dialog gets a listener that pushes accept or reject objects into a subject, which
 * the interactor reads through uiEvents. The dialog is registered with its class name as fragment
 * tag, which is how dispatchDetach finds and dismisses it again.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map

import android.content.Context
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestionTracker
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.Pin
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.next.CreateAssignmentPresenter
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class MapTaskSuggestionPresenter(
    activity: TaskActivity,
    errorHandlers: StandardErrorHandlers
) : CreateAssignmentPresenter(activity, errorHandlers) {

    /**
     * PublishSubject keeps no history, so only clicks made while subscribed are delivered.
     */
    private val uiEventsSubject: Subject<UiEvent> = PublishSubject.create<UiEvent>()

    data class SuggestionViewModel(
        val isShowStartButton: Boolean,
        private val suggestion: MapTaskSuggestion
    ) {
        fun createPin(context: Context, moneyFormatter: MoneyFormatter): Pin<*> {
            return suggestion.createPin(context, moneyFormatter)
        }

        val distance: Double get() = suggestion.distance
        val lang: LanguageId get() = suggestion.lang
        val projectTitle: String get() = suggestion.projectTitle
        val taskSuiteTitle: String get() = suggestion.taskSuiteTitle
        val taskSuiteDescription: String get() = suggestion.taskSuiteDescription
        val taskPosition get() = suggestion.taskPosition.toPoint()
        val userPosition get() = suggestion.userPosition.toPoint()
    }

    sealed interface UiEvent {
        object AcceptSuggestionClicked : UiEvent
        object RejectSuggestionClicked : UiEvent
    }

    private inner class SuggestDialogListener : MapTaskSuggestionDialog.Listener {
        override fun onAcceptClick() {
            uiEventsSubject.onNext(UiEvent.AcceptSuggestionClicked)
        }

        override fun onRejectClick() {
            uiEventsSubject.onNext(UiEvent.RejectSuggestionClicked)
        }
    }

    override fun dispatchDetach() {
        super.dispatchDetach()
        hideSuggestion()
    }

    private fun hideSuggestion() {
        // Uses the same tag as showSuggestion; does nothing when no dialog is found, and
        // dismissing while allowing state loss avoids failing after state was saved.
        fragmentManager.findFragmentByTag(MapTaskSuggestionDialog::class.java.name)
            ?.let { it as MapTaskSuggestionDialog }
            ?.dismissAllowingStateLoss()
    }

    fun showSuggestion(viewModel: SuggestionViewModel) {
        MapTaskSuggestionTracker.trackSuggestShown(viewModel.distance)
        // Each call records a shown event with the distance and adds a new dialog instance.
        MapTaskSuggestionDialog.getNewInstance(
            viewModel,
            SuggestDialogListener()
        ).show(fragmentManager, MapTaskSuggestionDialog::class.java.name)
    }

    /**
     * hide() returns a plain Observable, so callers cannot emit events into the subject.
     */
    fun uiEvents(): Observable<UiEvent> = uiEventsSubject.hide()
}
