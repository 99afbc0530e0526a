/*
 * Drives an empty-state screen: it keeps a loading flag and the reason for the empty state, and it
 * turns clicks into web pages to open. Clicks and internal side effects both go into actions,
 * reduce folds each one into states, and the observers started in onConnect handle the async work.
 * When the reason reloads as NO_REASON, the worker is refreshed and a close event is sent. A form
 * click first records an analytics event, then resolves an authorized web URL and sends it to the
 * view in an OpenVerificationScreen event.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate.presentation

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalAnalyticsEventSource
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.tasks.emptystate.EmptyStateReason
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.EmptyStateInteractor
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import rxutils.disposeIn

class EmptyStatePresenter(
    private val emptyStateInteractor: EmptyStateInteractor,
    private val contextScreenId: Int,
    mainScheduler: Scheduler,
    private val fiscalInteractor: FiscalInteractor,
    private val authorizedWebUrls: AuthorizedWebUrls,
    private val workerManager: WorkerManager,
    onStartEmptyStateReason: EmptyStateReason? = null
) : BasePresenter<EmptyStateAction, EmptyScreenState, EmptyStateEvent>(mainScheduler) {

    /**
     * A start reason is shown at once with no loading. Without one, the screen starts loading with
     * NO_REASON, which makes onBind ask for a reload.
     */
    init {
        if (onStartEmptyStateReason != null) {
            states.accept(EmptyScreenState(isLoading = false, reason = onStartEmptyStateReason))
        } else {
            states.accept(EmptyScreenState(isLoading = true, reason = EmptyStateReason.NO_REASON))
        }
    }

    override fun onBind(view: MviView<EmptyScreenState, EmptyStateEvent>): Disposable {
        // A reload is requested on every bind while the reason is NO_REASON or no state exists. A
        // bind during a reload that is still running therefore queues another ReloadReason.
        if (states.value?.reason == EmptyStateReason.NO_REASON || states.value?.reason == null) {
            actions.accept(EmptyStateAction.SideEffect.ReloadReason)
        }
        return super.onBind(view)
    }

    override fun onConnect(): Disposable {
        // All three observers share one disposable with the base subscriptions, so disconnecting
        // stops them together.
        return CompositeDisposable(super.onConnect()).apply {
            observeReasonRefresh().disposeIn(this)
            observeVerificationFormOpen().disposeIn(this)
            observeProfileSelfEmployedFormOpen().disposeIn(this)
        }
    }

    private fun observeProfileSelfEmployedFormOpen(): Disposable =
        actions
            .ofType(EmptyStateAction.UiEvent.OpenProfileSelEmployedClicked::class.java)
            .flatMapMaybe { resolveProfileSelfEmployedFormUrl().finishLoadingOnError() }
            .subscribe(
                {
                    // This clears the loading flag that the click set in reduce, then hands the
                    // URL to the view.
                    actions.accept(EmptyStateAction.SideEffect.ResolveFormUrlFinished)
                    events.accept(EmptyStateEvent.OpenVerificationScreen(formUrl = it))
                },
                {
                    // A failed lookup never reaches here, because finishLoadingOnError has already
                    // turned it into completion. Only errors of the stream itself are reported
                    // here.
                    ErrorReporter.report(
                        SandboxErrorCode.ON_TAXES_URL_RESOLVE_ERROR.wrap(it)
                    )
                }
            )

    private fun observeReasonRefresh(): Disposable {
        return actions
            .ofType(EmptyStateAction.SideEffect.ReloadReason::class.java)
            .flatMapSingle {
                // A failed lookup is reported and mapped to NO_REASON, so the stream survives and
                // the failure is handled like having no reason: refresh and close.
                emptyStateInteractor
                    .getEmptyStateReason()
                    .onErrorResumeNext {
                        ErrorReporter.report(
                            SandboxErrorCode.EMPTY_STATE_UPDATE_REASON_ERROR.wrap(it)
                        )
                        Single.just(EmptyStateReason.NO_REASON)
                    }
            }
            .flatMapCompletable {
                // Any real reason goes back through actions, so reduce stores it and switches
                // loading off. Nothing needs to wait, so an empty completable is returned.
                if (it == EmptyStateReason.NO_REASON) {
                    updateUserAndClose()
                } else {
                    actions.accept(EmptyStateAction.SideEffect.ShowEmptyState(it))
                    Completable.complete()
                }
            }
            .subscribe()
    }

    private fun observeVerificationFormOpen(): Disposable {
        return actions
            .ofType(EmptyStateAction.UiEvent.OpenVerificationFormClicked::class.java)
            .flatMapMaybe { resolveVerificationFormUrl().finishLoadingOnError() }
            .subscribe(
                {
                    actions.accept(EmptyStateAction.SideEffect.ResolveFormUrlFinished)
                    events.accept(EmptyStateEvent.OpenVerificationScreen(formUrl = it))
                },
                {
                    ErrorReporter.report(
                        SandboxErrorCode.ON_TAXES_URL_RESOLVE_ERROR.wrap(it)
                    )
                }
            )
    }

    /**
     * The URL is requested only after the tracking call completes. If tracking fails, the URL is
     * never requested and the error goes to finishLoadingOnError.
     */
    private fun resolveProfileSelfEmployedFormUrl(): Single<String> {
        return fiscalInteractor
            .trackSelfEmploymentConfirmFormClicked(FiscalAnalyticsEventSource.EMPTY_SCREEN)
            .andThen(authorizedWebUrls.authorizationUrlForWebDalveto("profile/self-employed"))
    }

    // A failed lookup is reported and ends the loading, and the stream stays for the next click.
    private fun Single<String>.finishLoadingOnError(): Maybe<String> =
        toMaybe()
            .doOnError {
                // The error is reported first, then ResolveFormUrlFinished is sent, so a failed
                // click does not leave the screen loading.
                ErrorReporter.report(
                    SandboxErrorCode.ON_TAXES_URL_RESOLVE_ERROR.wrap(it)
                )
                actions.accept(EmptyStateAction.SideEffect.ResolveFormUrlFinished)
            }
            .onErrorComplete()

    /**
     * This uses the same order as resolveProfileSelfEmployedFormUrl, with the verification page as
     * the target.
     */
    private fun resolveVerificationFormUrl(): Single<String> {
        return fiscalInteractor
            .trackVerificationFillFormClicked(FiscalAnalyticsEventSource.EMPTY_SCREEN)
            .andThen(authorizedWebUrls.authorizationUrlForWebDalveto("profile/verification"))
    }

    // Refreshes the worker and closes the empty state once the refresh is over
    private fun updateUserAndClose(): Completable {
        // The fetched value is dropped and any error is swallowed, so the close event fires
        // whether the refresh succeeds or fails.
        return workerManager
            .fetch()
            .ignoreElement()
            .onErrorComplete()
            .doOnComplete {
                // The receiver uses the screen id to tell which screen closed the empty state.
                events.accept(EmptyStateEvent.CloseEmptyState(closedFromScreenId = contextScreenId))
            }
    }


    /**
     * Clicks only set loading and keep the current reason. For example, a shown reason stays
     * visible under the spinner until ResolveFormUrlFinished clears the flag.
     */
    override fun reduce(action: EmptyStateAction, state: EmptyScreenState): EmptyScreenState {
        return when (action) {
            is EmptyStateAction.SideEffect.ReloadReason -> state.copy(
                isLoading = true,
                reason = EmptyStateReason.NO_REASON
            )

            is EmptyStateAction.SideEffect.ShowEmptyState -> state.copy(
                isLoading = false,
                reason = action.reason
            )

            is EmptyStateAction.UiEvent.OpenVerificationFormClicked,
            is EmptyStateAction.UiEvent.OpenProfileSelEmployedClicked -> state.copy(
                isLoading = true
            )

            is EmptyStateAction.SideEffect.ResolveFormUrlFinished -> state.copy(
                isLoading = false
            )
        }
    }
}
