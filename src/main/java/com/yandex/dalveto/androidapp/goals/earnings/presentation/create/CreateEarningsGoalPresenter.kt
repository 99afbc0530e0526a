/*
 * Runs the create-earnings-goal screen: duration and amount edits are folded into state by reduce,
 * and a save press reads the latest state, runs the use case, and sends the outcome back into the
 * action stream as SaveSuccessful or SaveFailure. onConnect adds three subscriptions to the base
 * one, so a single disposable stops them all. On success the router returns to the money screen
 * and then opens the earnings goal screen. ErrorAction throwables are passed to the error handler.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.create

import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.crowd.core.errors.ErrorHandling
import com.yandex.crowd.core.errors.ErrorObserver
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.CreateEarningsGoalInput
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.CreateEarningsGoalUseCase
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalAction.OnAmountChanged
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalAction.OnDurationChanged
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalAction.OnSavePressed
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalAction.SaveFailure
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalAction.SaveSuccessful
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign

class CreateEarningsGoalPresenter(
    private val createEarningsGoalUseCase: CreateEarningsGoalUseCase,
    private val router: MainSmartRouter,
    val errorHandler: ErrorHandler,
    val errorObserver: ErrorObserver,
    mainScheduler: Scheduler
) : BasePresenter<CreateEarningsGoalAction, CreateEarningsGoalState, Nothing>(mainScheduler) {

    init {
        // Seeds states so that withLatestFrom in subscribeToSavePressed has a value at once.
        // Without a seed, save presses that come before any state emission would be silently
        // dropped.
        states.onNext(CreateEarningsGoalState.INITIAL)
    }

    private fun subscribeToErrorHandler(): Disposable {
        return actions.ofType(ErrorAction::class.java)
            .map { it.throwable }
            .let { ErrorHandling.handleErrors(it, errorHandler) }
            .subscribe()
    }

    /**
     * With INITIAL state, a press builds the input from WEEK.value as duration and FIVE.value as
     * amount. onErrorReturn turns a failed save into SaveFailure, so the outer stream is not
     * terminated. flatMapSingle lets repeated presses run side by side, and each one emits its own
     * result action.
     */
    private fun subscribeToSavePressed(): Disposable {
        return actions
            .ofType(OnSavePressed::class.java)
            .withLatestFrom(
                states,
                BiFunction { _, state ->
                    CreateEarningsGoalInput(state.duration.value, state.amount.value)
                }
            )
            .flatMapSingle { input ->
                createEarningsGoalUseCase.execute(input)
                    .toSingleDefault<CreateEarningsGoalAction>(CreateEarningsGoalAction.SaveSuccessful)
                    .onErrorReturn { failure ->
                        CreateEarningsGoalAction.SaveFailure(failure)
                    }
            }
            .subscribe {
                // Puts the result back into actions, so subscribeToSaveSuccessful can react to it.
                actions.onNext(it)
            }
    }

    private fun subscribeToSaveSuccessful(): Disposable {
        return actions.ofType(SaveSuccessful::class.java)
            .observeOn(mainScheduler)
            .subscribe {
                // The order matters: backTo first unwinds to the money screen, then the goal
                // screen is opened on top of it.
                router.backTo(DalvetoScreen.MoneyScreen)
                router.navigateTo(DalvetoScreen.EarningsGoalScreen)
            }
    }

    override fun onConnect(): Disposable {
        // Keeps the base subscription in the same composite, so disposing the result also cancels
        // it.
        return CompositeDisposable(super.onConnect()).also {
            it += subscribeToErrorHandler()
            it += subscribeToSavePressed()
            it += subscribeToSaveSuccessful()
        }
    }

    override fun reduce(
        action: CreateEarningsGoalAction,
        state: CreateEarningsGoalState
    ): CreateEarningsGoalState {
        return when (action) {
            // Save-related actions leave state unchanged; their effects happen in the
            // subscriptions above.
            OnSavePressed -> state
            is OnDurationChanged -> state.copy(duration = action.duration)
            is OnAmountChanged -> state.copy(amount = action.amount)
            SaveSuccessful -> state
            is SaveFailure -> state
        }
    }
}
