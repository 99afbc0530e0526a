/*
 * Decides whether the GDPR photo-upload agreement is shown for the current assignment, mirrors the
 * checkbox into GdprAgreementStateStream and saves acceptance. On activation it subscribes to
 * checkbox changes, more-info clicks and highlight requests, then combines four boolean sources.
 * The agreement appears only when the task is editable, is a map task, has image attachments and
 * the disclaimer use case asks for it. Both the visibility pipeline and checkbox changes write to
 * the shared state stream, so a hidden agreement counts as accepted. Every subscription except the
 * save call is bound to the interactor's lifecycle by AutoDispose.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr

import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCase
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCase
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.uber.autodispose.AutoDispose
import reporting.ErrorReporter

class GdprAgreementInteractor(
    private val presenter: GdprAgreementPresenter,
    private val stateStream: GdprAgreementStateStream,
    private val highlightRequestsStream: GdprAgreementHighlightRequestsStream,
    private val assignmentVariables: AssignmentVariables,
    private val attachmentsInteractor: AttachmentsInteractor,
    private val fetchGdprDisclamerStateUseCase: ShouldShowGDPRDisclaimerUpdatesUseCase,
    private val markGdprDisclamerShownUseCase: MarkGDPRDisclaimerShownUseCase,
    private val taskDerivedDataResolver: CommonTaskDerivedDataResolver
) : Interactor<GdprAgreementPresenter, GdprAgreementRouter>(){

    /**
     * Calls markShown, then on the main thread either logs an acceptance event or reports the
     * error through ErrorReporter.
     */
    private fun saveGdprAgreementAccepted() {
        markGdprDisclamerShownUseCase
            .markShown()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ErrorReporter.report("gdpr_photo_upload_disclaimer_accepted")
            }, {
                ErrorReporter.report(it)
            })
    }

    /**
     * Reads isReadOnly once at subscription, emits it and completes, so a later change is not
     * seen.
     */
    private fun editableTaskUpdates(): Observable<Boolean> = Observable.fromCallable { !assignmentVariables.isReadOnly }

    private fun mapTaskUpdates(): Observable<Boolean> = Observable.fromCallable { assignmentVariables.pool.isMapTask(taskDerivedDataResolver) }

    /**
     * Maps the live image count to a flag, e.g. 0 gives false and 3 gives true; an error becomes
     * false and ends the stream.
     */
    private fun containsImageAttachmentsUpdates(): Observable<Boolean> =
        attachmentsInteractor
            .imageAssignmentAttachmentsCountUpdates(assignmentVariables.assignment.id)
            .map { it > 0 }.onErrorReturnItem(false)

    private fun shouldShowAgreementUpdates() = fetchGdprDisclamerStateUseCase.shouldShowUpdates().onErrorReturnItem(false)

    private fun showGdprAgreement() {
        // combineLatest waits until all four sources have emitted, then yields true only if every
        // value is true, so a read-only task keeps the agreement hidden; distinctUntilChanged
        // drops repeats, so going from 1 to 2 images does not reset the checkbox.
        Observable.combineLatest(
            arrayOf(
                editableTaskUpdates(),
                mapTaskUpdates(),
                containsImageAttachmentsUpdates(),
                shouldShowAgreementUpdates()
            )
        ) { values -> values.all { it == true } }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { shouldShowGdprAgreement ->
                stateStream.setAccepted(!shouldShowGdprAgreement)
                // Each change resets the checkbox: shown means unchecked and not accepted, while
                // hidden means the state stream reports accepted.
                presenter.setAgreementState(!shouldShowGdprAgreement)
                presenter.setAgreementVisibility(shouldShowGdprAgreement)
            }
    }

    private fun subscribeGdprAgreementCheckedChanged() {
        presenter.uiEvents()
            .ofType(GdprAgreementPresenter.UiEvent.AgreementStateChanged::class.java)
            .switchMap<GdprAgreementPresenter.UiEvent.AgreementStateChanged> {
                // startWith passes the event on at once, while the timer's observable emits
                // nothing and only triggers the save; switchMap disposes a pending timer on the
                // next event, e.g. checking at 0 s and unchecking at 0.5 s saves nothing.
                if (it.isAccepted) {
                    // Acceptance is saved only if it is not revoked within a second
                    Completable.timer(1, TimeUnit.SECONDS)
                        .doOnComplete { saveGdprAgreementAccepted() }
                        .toObservable<GdprAgreementPresenter.UiEvent.AgreementStateChanged>()
                        .startWith(it)
                } else {
                    Observable.just(it)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { stateStream.setAccepted(it.isAccepted) }
    }

    private fun subscribeHighlightRequests() {
        highlightRequestsStream
            .requests()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { presenter.setAgreementHighlight(true) }
    }

    private fun subscribeMoreInfoClicks() {
        presenter.uiEvents()
            .ofType(GdprAgreementPresenter.UiEvent.MoreInfoClicked::class.java)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { router.attachGdprInfo() }
    }

    /**
     * Starts the workflow logic when RIB is activated.
     *
     * @param savedInstanceState the saved instance state bundle.
     */
    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        subscribeGdprAgreementCheckedChanged()
        subscribeMoreInfoClicks()
        subscribeHighlightRequests()

        showGdprAgreement()
    }
}
