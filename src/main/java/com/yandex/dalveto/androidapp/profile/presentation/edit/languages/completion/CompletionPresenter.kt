/*
 * Saves the selected languages to the worker profile as soon as the presenter connects, then ends
 * the flow step. The selection's language ids are wrapped in a new Worker and sent through
 * UpdateWorkerInteractor. Success finishes the router step; failure emits a HandleError event for
 * the fragment and exits the router.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages.completion

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionContract
import com.yandex.dalveto.androidapp.resources.Worker

import reporting.ErrorReporter
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CompletionPresenter(
    private val updateWorkerInteractor: UpdateWorkerInteractor,
    private val router: Router,
    private val data: LanguagesSelectionContract,
    mainScheduler: Scheduler
) : BasePresenter<Any, Any, CompletionEvent>(mainScheduler) {

    private fun buildWorker(languages: List<LanguageId>): Worker {
        return Worker().apply {
            this.languages = languages
        }
    }

    /**
     * The added_languages report in doOnComplete runs before observeOn, so it is sent on whichever
     * thread the update completes on, and only after a successful update.
     */
    private fun observeUpdateWorkerRequest(): Disposable {
        // fromCallable defers building the Worker until subscription, which happens in onConnect.
        return Single.fromCallable { buildWorker(data.languageIds) }
            .flatMapCompletable { updateWorkerInteractor.update(it) }
            .doOnComplete { trackAddedLanguages() }
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = {
                    events.onNext(CompletionEvent.HandleError(it))
                    router.exit()
                },
                onComplete = {
                    router.finishStep(Object())
                }
            )
    }

    private fun trackAddedLanguages() {
        // Example: initial [en] and current [en, de] give ids [de] and total_count 2; removed
        // languages are not reported.
        val addedLanguages = data
            .languages
            .filterNot(data.initialLanguages::contains)
        ErrorReporter.report(
            event = "added_languages",
            params = mapOf(
                "ids" to addedLanguages.map { it.languageId.value },
                "total_count" to data.languages.size
            )
        )
    }

    override fun onConnect(): Disposable {
        // Disposing this also cancels an in-flight update, and each connect starts a new request.
        val disposable = CompositeDisposable(super.onConnect())
        observeUpdateWorkerRequest()
            .addTo(disposable)
        return disposable
    }
}
