/*
 * Runs the root screen's logout flow and keeps badge counts in sync, with every step passing
 * through the actions stream. The view's UiEvents are turned into SideEffects by subscriptions
 * added in onBind, and subscriptions added in onConnect do the work for those SideEffects and put
 * their results back into actions. reduce maps each action to a new State, where showLoading
 * covers a logout in progress and loggedOut stays true after a successful logout. SyncBadges reads
 * the latest state, so no badge sync is scheduled once the user has logged out.
 */
package com.yandex.dalveto.androidapp

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager

import kotlin.jvm.JvmStatic

import io.reactivex.Scheduler
import io.reactivex.Maybe

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * mainScheduler goes to BasePresenter, and subscribeLogout reads it back to deliver logout
 * results.
 */
class RootPresenter constructor(

    private val router: MainSmartRouter,
    private val assignmentManager: AssignmentManager,
    private val logoutInteractor: LogoutInteractor,
    private val messagesInteractor: MessageThreadsInteractor,
    mainScheduler: Scheduler

) : BasePresenter<RootPresenter.Action, RootPresenter.State, RootPresenter.Event>(mainScheduler) {

    /**
     * In reduce, loggedOut only ever changes from false to true, and only on
     * LogoutFinishedWithSuccess.
     */
    data class State(
        @get:JvmName("showLoading")
        val showLoading: Boolean,
        val loggedOut: Boolean
    )

    /**
     * UiEvents come from the bound view, while SideEffects are accepted into actions by this
     * presenter's own subscriptions.
     */
    sealed interface Action {
        sealed interface UiEvent : Action {
            class LogoutClicked : UiEvent
            class DrawerOpened : UiEvent
        }

        sealed interface SideEffect : Action {
            object SyncBadges : SideEffect
            class Logout : SideEffect
            class LogoutFinishedWithSuccess : SideEffect
            class LogoutFinishedWithError(val error: Throwable) : SideEffect
        }
    }

    sealed interface Event {
        /**
         * subscribeLogoutErrors leaves errorCode at its null default.
         */
        class HandleError(val error: Throwable, val errorCode: ExceptionCode? = null) : Event
    }

    /**
     * Both syncs are only scheduled with false and are not awaited, so this returns at once.
     */
    private fun syncBadges(action: Action.SideEffect.SyncBadges) {
        assignmentManager.scheduleSync(false)
        messagesInteractor.scheduleMessagesSync(false)
    }

    /**
     * Success and failure are both mapped to an action, so the Single never errors and the
     * subscribeLogout stream keeps running. The cast widens the type so that onErrorReturn can
     * return the error action.
     */
    private fun logout() =
        logoutInteractor.logout(LogoutReason.MANUAL)
            .toSingle { Action.SideEffect.LogoutFinishedWithSuccess() as Action.SideEffect }
            .onErrorReturn { Action.SideEffect.LogoutFinishedWithError(it) }

    /**
     * Clicks become Logout, and reduce turns that into showLoading = true while subscribeLogout
     * starts the work.
     */
    private fun subscribeLogoutClicks() =
        actions.ofType(Action.UiEvent.LogoutClicked::class.java)
            .subscribe { actions.accept(Action.SideEffect.Logout()) }

    /**
     * flatMapSingle runs logouts concurrently, so two quick Logout actions start two calls and
     * each one's result is accepted back on mainScheduler.
     */
    private fun subscribeLogout() =
        actions.ofType(Action.SideEffect.Logout::class.java)
            .flatMapSingle { logout() }
            .observeOn(mainScheduler)
            .subscribe { actions.accept(it) }

    /**
     * Opening the drawer asks for a badge sync, which subscribeSyncBadges still filters on
     * loggedOut.
     */
    private fun subscribeDrawerOpened() =
        actions.ofType(Action.UiEvent.DrawerOpened::class.java)
            .subscribe { actions.accept(Action.SideEffect.SyncBadges) }

    private fun subscribeLogoutCompletions() =
        actions.ofType(Action.SideEffect.LogoutFinishedWithSuccess::class.java)
            .subscribe { router.navigateTo(DalvetoScreen.LoginScreen) }

    private fun subscribeLogoutErrors() =
        actions.ofType(Action.SideEffect.LogoutFinishedWithError::class.java)
            .subscribe { events.accept(Event.HandleError(it.error)) }

    /**
     * Each SyncBadges is combined with states so the lambda can read loggedOut. After a successful
     * logout the Maybe.empty() branch is taken instead of passing the action on to syncBadges.
     */
    private fun subscribeSyncBadges() =
        actions.ofType(Action.SideEffect.SyncBadges::class.java)
            .withLatestFrom(states) { action: Action.SideEffect.SyncBadges, state ->
                if (state.loggedOut) Maybe.empty()
                else Maybe.just(action)
            }
            .flatMapMaybe { it }
            .subscribe(this::syncBadges)

    init {
        // Seeds states so that withLatestFrom in subscribeSyncBadges has a state to read instead
        // of dropping the first SyncBadges.
        states.accept(State(showLoading = false, loggedOut = false))
    }

    /**
     * Wrapping super.onConnect() in the CompositeDisposable means one dispose call ends both the
     * base subscriptions and these ones.
     */
    override fun onConnect() =
        CompositeDisposable(super.onConnect()).also { d ->
            d.plusAssign(subscribeLogout())
            d.plusAssign(subscribeLogoutCompletions())
            d.plusAssign(subscribeLogoutErrors())
            d.plusAssign(subscribeSyncBadges())
        }

    /**
     * Runs on every onBind call, so each new binding of a view asks for one more badge sync.
     */
    override fun onBind(view: MviView<State, Event>) =
        CompositeDisposable(super.onBind(view)).also { d ->
            d.plusAssign(subscribeLogoutClicks())
            d.plusAssign(subscribeDrawerOpened())

            // initial action: one time
            actions.accept(Action.SideEffect.SyncBadges)
        }

    /**
     * The when has no else branch, so adding an Action subtype will not compile until it is
     * handled here. For example, Logout gives showLoading true, then success gives showLoading
     * false and loggedOut true, while an error only clears showLoading.
     */
    override fun reduce(action: Action, state: State) =
        when(action) {
            is Action.SideEffect.Logout -> state.copy(showLoading = true)
            is Action.SideEffect.LogoutFinishedWithSuccess -> state.copy(showLoading = false, loggedOut = true)
            is Action.SideEffect.LogoutFinishedWithError -> state.copy(showLoading = false)

            // other actions change nothing
            is Action.SideEffect.SyncBadges -> state
            is Action.UiEvent.DrawerOpened -> state
            is Action.UiEvent.LogoutClicked -> state
        }

    companion object {
        @JvmStatic
        fun createFactory(component: WorkerComponent) = viewModelFactory {
            initializer {
                RootPresenter(
                    router = component.mainSmartRouter,
                    assignmentManager = component.assignmentManager,
                    logoutInteractor = component.logoutInteractor,
                    messagesInteractor = component.messageThreadsInteractor,
                    mainScheduler = AndroidSchedulers.mainThread())
            }
        }
    }
}
