/*
 * Drives the "other" support screen: it loads the section list, marks sections with highlight
 * dots, and handles taps on sections. Effects produced by wired streams are pushed into the
 * `actions` subject, and `reduce` folds each action into `OtherState`. Error actions are both
 * reported and turned into `ShowError` events. A failed section load makes the router exit, and a
 * version check ends in a dialog request. Every subscription lives only between `onConnect` and
 * disposal of the disposable it returns.
 */
package com.yandex.dalveto.androidapp.support.presentation.other

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.dalveto.androidapp.support.domain.entities.OtherDialog
import com.yandex.dalveto.androidapp.support.domain.entities.OtherItem
import com.yandex.dalveto.androidapp.support.domain.entities.OtherSection
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherInteractor
import com.yandex.dalveto.androidapp.support.presentation.SupportRouter
import com.yandex.dalveto.androidapp.support.presentation.SupportScreen
import com.yandex.dalveto.androidapp.support.referral.ReferralInteractor
import com.yandex.dalveto.androidapp.versions.CheckResultAction
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

import reporting.ErrorReporter

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType

class OtherPresenter(
    private val otherInteractor: OtherInteractor,
    private val referralInteractor: ReferralInteractor,
    private val supportedVersionChecker: SupportedVersionChecker,
    private val router: SupportRouter,
    mainScheduler: Scheduler
) : BasePresenter<OtherAction, OtherState, OtherEvent>(mainScheduler) {

    init {
        // Seeds `states` with the default state, so observers get a value before any action
        // arrives.
        states.onNext(OtherState())
    }

    override fun onConnect(): Disposable {
        // Wrapping the base disposable means that disposing the returned composite also tears down
        // the base subscriptions.
        val disposables = CompositeDisposable(super.onConnect())

        Observable
            .merge(
                wireErrors(),
                wireLoadSectionsFailed(),
                observeSectionListUpdates(),
                wireSectionClicks()
            )
            .subscribe { actions.onNext(it) }
            .addTo(disposables)

        // Errors go to the separate `events` stream rather than into `actions`, so each
        // `ErrorAction` yields exactly one `ShowError` event.
        wireErrorEvents().subscribe { events.onNext(it) }.addTo(disposables)

        return disposables
    }

    /**
     * Pure mapping from an action and the current state to the next state; side effects live in
     * the wired streams.
     */
    override fun reduce(action: OtherAction, state: OtherState): OtherState {
        return when (action) {
            OtherAction.Effect.StartedLoading -> {
                state.copy(loading = true)
            }
            OtherAction.Wish.HideDialog -> {
                state.copy(dialog = OtherDialog.None)
            }
            is OtherAction.Effect.LoadSectionsFinishedWithSuccess -> {
                state.copy(loading = false, items = action.list)
            }
            is OtherAction.Effect.LoadSectionsFinishedWithError -> {
                // Clears the list instead of keeping stale items; `wireLoadSectionsFailed` then
                // exits the screen.
                state.copy(loading = false, items = listOf())
            }
            is OtherAction.Effect.CheckNewVersionFinishedWithError -> {
                state.copy(loading = false)
            }
            is OtherAction.Effect.OperationFinishedWithShowDialogRequest -> {
                state.copy(dialog = action.dialog, loading = false)
            }
            is OtherAction.Wish.NavigateToSection -> {
                // Navigation changes no state; `wireSectionClicks` handles it as a side effect.
                state
            }
        }
    }

    private fun wireErrorEvents() =
        actions.ofType<ErrorAction>().map { OtherEvent.ShowError(it.throwable) }

    private fun wireErrors(): Observable<OtherAction> {
        return actions.ofType<ErrorAction>().flatMapMaybe {
            // `fromAction` completes without emitting, so errors are reported but add no actions.
            Maybe.fromAction { ErrorReporter.report(it.throwable) }
        }
    }

    private fun wireLoadSectionsFailed(): Observable<OtherAction> {
        return actions.ofType<OtherAction.Effect.LoadSectionsFinishedWithError>()
            .observeOn(mainScheduler)
            .concatMapMaybe {
                Maybe.fromAction { router.exitWithMessage() }
            }
    }

    private fun wireSectionClicks(): Observable<OtherAction> {
        return actions.ofType<OtherAction.Wish.NavigateToSection>()
            .concatMap {
                when (it.section) {
                    OtherSection.REFERRAL -> navigateTo(SupportScreen.ReferralScreen)
                    OtherSection.RATE_APP -> showFeedbackDialog()
                    OtherSection.ABOUT -> navigateTo(SupportScreen.AboutScreen)
                    OtherSection.CHECK_UPDATES -> checkNewVersion()
                    OtherSection.SUPPORT -> navigateTo(SupportScreen.TolokersSupportHolderScreen)
                }
            }
    }

    private fun showFeedbackDialog(): Observable<OtherAction> = Observable.just(
        OtherAction.Effect.OperationFinishedWithShowDialogRequest(OtherDialog.Feedback)
    )

    private fun observeSectionListUpdates(): Observable<OtherAction> {

        // `combineLatest` emits only after all three sources have emitted, then re-emits on any
        // change. For example, sections [REFERRAL, ABOUT] with the referral flag true become
        // [OtherItem(REFERRAL, true), OtherItem(ABOUT)].
        return Observable
            .combineLatest(
                otherInteractor.getSections(),
                referralInteractor.referralHighlightVisibilityUpdates().onErrorReturnItem(false),
                supportedVersionChecker.hasNewMaxVersionUpdates().onErrorReturnItem(false),
                { sectionList, referralDotVisible, newVersionDotVisible ->
                    sectionList.map { section ->
                        when (section) {
                            OtherSection.REFERRAL -> OtherItem(section, referralDotVisible)
                            OtherSection.CHECK_UPDATES -> OtherItem(section, newVersionDotVisible)
                            else -> OtherItem(section)
                        }
                    }
                })
            .map<OtherAction> {
                OtherAction.Effect.LoadSectionsFinishedWithSuccess(it)
            }
            .onErrorReturn {
                val event = SandboxErrorCode.OTHER_LOAD_SECTIONS.wrap(it)
                OtherAction.Effect.LoadSectionsFinishedWithError(event)
            }
            .startWith(OtherAction.Effect.StartedLoading)
    }

    private fun navigateTo(screen: SupportScreen): Observable<OtherAction> {
        // Emits no action and completes right after navigating and tracking, which lets
        // `concatMap` move on to the next tap.
        return Observable.create<OtherAction> { emitter ->
            router.navigateTo(screen)
            router.trackEvent(screen)
            emitter.onComplete()
        }.subscribeOn(mainScheduler)
    }

    /**
     * Runs a forced version check and maps its outcome to a dialog request, with `StartedLoading`
     * emitted first to show progress.
     */
    private fun checkNewVersion(): Observable<OtherAction> {
        return supportedVersionChecker.checkVersionForced()
            .toObservable()
            .map<OtherAction> { checkResultData ->
                val dialog = when (checkResultData.checkResultAction) {
                    is CheckResultAction.ShowMinVersionDialog -> {
                        OtherDialog.HasMinVersion(checkResultData.checkResultAction.action)
                    }
                    is CheckResultAction.ShowMaxVersionDialog -> {
                        OtherDialog.HasMaxVersion(checkResultData.checkResultAction.action)
                    }
                    CheckResultAction.DoNothing -> {
                        OtherDialog.ActualVersion
                    }
                    CheckResultAction.ShowUpdateAndroidOsSoftDialog -> {
                        OtherDialog.UpdateAndroidOsSoft
                    }
                    CheckResultAction.ShowUpdateAndroidOsStrictDialog -> {
                        OtherDialog.UpdateAndroidOsStrict
                    }
                }
                OtherAction.Effect.OperationFinishedWithShowDialogRequest(dialog)
            }
            .startWith(OtherAction.Effect.StartedLoading)
            .onErrorReturn {
                val event = SandboxErrorCode.OTHER_CHECK_UPDATES.wrap(it)
                OtherAction.Effect.CheckNewVersionFinishedWithError(event)
            }
    }
}
