/*
 * Abstract MVI presenter for a complex wallet edit screen: every action is folded into a store
 * state kept in a BehaviorSubject, and subclasses map that store state to the UI state pushed to
 * the view. On connect it wires the reducer loop, selected-item updates, the next-button handler,
 * the contact-support redirect and exits. Subclasses supply the UI mapping, loader counting and
 * the next-button work, and may override per-action reducers, which otherwise return the state
 * unchanged. Loader visibility travels as ShowLoader and HideLoader actions fed back into the same
 * action stream.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit

import com.github.terrakok.cicerone.Router
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletTextSource
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletViewId
import com.yandex.dalveto.androidapp.money.activities.complex.interactors.ComplexWalletSelectedItemsUpdates
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

abstract class ComplexWalletEditPresenter<StoreState: ComplexWalletEditStoreState,
        CustomAction: ComplexWalletEditAction.CustomAction>(
    private val complexWalletSelectedItemsUpdates: ComplexWalletSelectedItemsUpdates,
    private val authorizedWebUrls: AuthorizedWebUrls,
    private val contactUsInteractor: ContactUsInteractor,
    private val router: Router,
    mainScheduler: Scheduler
) : BasePresenter<ComplexWalletEditAction, ComplexWalletEditState, ComplexWalletEditEvent>(mainScheduler) {
    /**
     * Starts empty; because withLatestFrom drops actions until storeState has emitted, no action
     * is reduced and no next-button click is handled until something pushes a first store state
     * here.
     */
    protected val storeState = BehaviorSubject.create<StoreState>()

    init {
        // Placeholder UI state so the view has something to render before the first store state is
        // mapped.
        states.onNext(
            ComplexWalletEditState(
                emptyList(),
                false,
                ComplexWalletTextSource(R.string.empty),
                false
            )
        )
    }

    override fun onConnect(): Disposable {
        val compositeDisposable = CompositeDisposable()

        states.apply {
            // distinctUntilChanged compares by equals, so a reduction that yields an equal UI
            // state is not re-rendered.
            storeState.map { it.toUiState() }.distinctUntilChanged().subscribe { onNext(it) }
                .addTo(compositeDisposable)
        }

        storeState.apply {
            // Reducer loop: each action is paired with the latest store state and the result is
            // emitted back into storeState, which also re-triggers the UI mapping above; results
            // equal to the previous one are dropped.
            actions.withLatestFrom(storeState, { action, state ->
                reduceInternal(state, action)
            }).distinctUntilChanged().subscribe { onNext(it) }
                .addTo(compositeDisposable)
        }

        compositeDisposable.apply {
            this += subscribeToItemSelected()
            this += subscribeToNextButtonClicks()
            this += subscribeToRedirectToContactSupport()
            this += subscribeToExits()
        }

        // Disposing this composite on disconnect tears down every stream wired above.
        return compositeDisposable
    }

    abstract fun StoreState.toUiState(): ComplexWalletEditState

    private fun reduceInternal(state: StoreState, action: ComplexWalletEditAction): StoreState = when(action) {
        is ComplexWalletEditAction.UiEvent -> when(action) {
            is ComplexWalletEditAction.UiEvent.CheckboxChecked -> reduceCheckboxChecked(
                state, action.id, action.isChecked
            )
            is ComplexWalletEditAction.UiEvent.PhoneNumberChanged -> reducePhoneNumberChanged(
                state, action.id, action.phoneNumber
            )
            // These events change nothing here; they are handled by the dedicated subscriptions
            // below.
            ComplexWalletEditAction.UiEvent.NextButtonClicked,
            is ComplexWalletEditAction.UiEvent.RequestedItemSelection,
            is ComplexWalletEditAction.UiEvent.RedirectToContactSupport,
            ComplexWalletEditAction.UiEvent.Exit -> state
        }
        is ComplexWalletEditAction.SideEffect -> when(action) {
            is ComplexWalletEditAction.SideEffect.OnItemSelected -> reduceItemSelected(
                state, action.id, action.item
            )
            is ComplexWalletEditAction.SideEffect.ShowLoader -> reduceLoading(state, 1)
            is ComplexWalletEditAction.SideEffect.HideLoader -> reduceLoading(state, -1)
        }
        is ComplexWalletEditAction.CustomAction -> reduceCustomAction(state, action as CustomAction)
    }

    open fun reduceCheckboxChecked(state: StoreState, id: ComplexWalletViewId, isChecked: Boolean): StoreState = state

    open fun reduceItemSelected(
        state: StoreState,
        id: ComplexWalletViewId,
        item: ComplexWalletView.ItemSelector.Item.RealItem
    ): StoreState = state

    open fun reducePhoneNumberChanged(
        state: StoreState,
        id: ComplexWalletViewId,
        phoneNumber: String
    ): StoreState = state

    /**
     * Called with +1 for ShowLoader and -1 for HideLoader, so an implementation can count
     * overlapping operations, e.g. +1, +1, -1 leaves one still running.
     */
    abstract fun reduceLoading(state: StoreState, diff: Int): StoreState

    open fun reduceCustomAction(state: StoreState, action: CustomAction): StoreState = state

    /**
     * The returned Completable is wrapped with the loader, so it is shown until this work finishes
     * or errors.
     */
    abstract fun onNextButtonClicked(state: StoreState): Completable

    /**
     * Each selected (id, item) pair re-enters the action stream, so it reaches reduceItemSelected
     * through the reducer loop.
     */
    private fun subscribeToItemSelected(): Disposable =
        complexWalletSelectedItemsUpdates.getSelectedItemsStream().subscribe { (id, item) ->
            actions.onNext(ComplexWalletEditAction.SideEffect.OnItemSelected(id, item))
        }

    /**
     * Uses the store state current at the moment of the click; flatMapCompletable lets a second
     * click start while an earlier one is still running.
     */
    private fun subscribeToNextButtonClicks(): Disposable =
        actions
            .ofType(ComplexWalletEditAction.UiEvent.NextButtonClicked::class.java)
            // Берём последнее состояние стора
            .withLatestFrom(storeState) { _, state -> state }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable {
                onNextButtonClicked(it).showLoaderWhileRunning()
            }
            .subscribe()

    private fun subscribeToRedirectToContactSupport(): Disposable =
        actions
            .ofType(ComplexWalletEditAction.UiEvent.RedirectToContactSupport::class.java)
            .flatMapCompletable { event ->
                contactUsInteractor.getWalletTroubleshootingFormUrl(event.walletInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { url ->
                        events.onNext(ComplexWalletEditEvent.OpenUrl(url))
                        // Leaves this screen after handing the URL to the view.
                        router.exit()
                    }
                    .doOnError {
                        // The error is turned into an event and then swallowed by onErrorComplete,
                        // so the outer stream stays subscribed for later clicks.
                        events.onNext(ComplexWalletEditEvent.HandleError(it, SandboxErrorCode.MONEY_CONTACT_SUPPORT_CLICKED))
                    }
                    .ignoreElement()
                    .onErrorComplete()
                    .showLoaderWhileRunning()
            }
            .subscribe()

    private fun subscribeToExits(): Disposable =
        actions
            .ofType(ComplexWalletEditAction.UiEvent.Exit::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Navigation is done on the main thread because of the observeOn above.
                router.exit()
            }

    // Показываем лоадер на время подписки и скрываем его по завершении, ошибке или отписке
    private fun Completable.showLoaderWhileRunning(): Completable =
        doOnSubscribe { actions.onNext(ComplexWalletEditAction.SideEffect.ShowLoader) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .doFinally { actions.onNext(ComplexWalletEditAction.SideEffect.HideLoader) }
            .unsubscribeOn(AndroidSchedulers.mainThread())
}
