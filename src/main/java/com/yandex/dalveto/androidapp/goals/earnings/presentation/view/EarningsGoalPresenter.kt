/*
 * Presenter for the earnings goal screen: each action runs through reduce to produce the next
 * state, and side-effect subscriptions opened in onConnect watch the same actions stream. Goal
 * updates from the fetch use case become OnEarningsGoalChanged or OnEarningsGoalRemoved actions.
 * Button actions leave state unchanged and only drive navigation through the router. Resetting
 * reads the goal id from the latest state, runs the reset use case, and only then navigates.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.view

import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.crowd.core.errors.ErrorObserver
import com.yandex.crowd.core.errors.handle
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoScreen.CreateEarningsGoalScreen
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.FetchEarningsGoalUseCase
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.ResetEarningsGoalUseCase
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalDurationViewModel
import com.yandex.dalveto.androidapp.goals.earnings.presentation.view.EarningsGoalAction.LoadEarningsGoalFailure
import com.yandex.dalveto.androidapp.goals.earnings.presentation.view.EarningsGoalAction.OnCreateGoalPressed
import com.yandex.dalveto.androidapp.goals.earnings.presentation.view.EarningsGoalAction.OnDoTasksPressed
import com.yandex.dalveto.androidapp.goals.earnings.presentation.view.EarningsGoalAction.OnEarningsGoalChanged
import com.yandex.dalveto.androidapp.goals.earnings.presentation.view.EarningsGoalAction.OnEarningsGoalRemoved
import com.yandex.dalveto.androidapp.goals.earnings.presentation.view.EarningsGoalAction.OnResetGoalPressed
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

internal class EarningsGoalPresenter(
    private val fetchEarningsGoalUseCase: FetchEarningsGoalUseCase,
    private val resetEarningsGoalUseCase: ResetEarningsGoalUseCase,
    private val router: MainSmartRouter,
    val errorHandler: ErrorHandler,
    val errorObserver: ErrorObserver,
    private val dateTimeProvider: DateTimeProvider,
    mainScheduler: Scheduler
) : BasePresenter<EarningsGoalAction, EarningsGoalState, Nothing>(mainScheduler) {

    init {
        // INITIAL is pushed into states before any action arrives, so reduce and the reset
        // subscription's withLatestFrom on states have a state to work with.
        states.onNext(EarningsGoalState.INITIAL)
    }

    override fun reduce(action: EarningsGoalAction, state: EarningsGoalState): EarningsGoalState {
        return when (action) {
            is OnEarningsGoalChanged -> {
                with(action.goal) {
                    // Every display field is rebuilt from the goal. nowDate is read separately for
                    // isExpired and daysLeft. Duration uses the goal's own calculateTimeDuration
                    // in days and is mapped through EarningsGoalDurationViewModel.valueOf.
                    state.copy(
                        isAchieved = isAchieved,
                        isExpired = isExpired(dateTimeProvider.nowDate()),
                        isClosed = isClosed,
                        id = id,
                        progress = calculateProgress(targetAmount, earnedAmount),
                        daysLeft = calculateTimeDuration(
                            startDate = dateTimeProvider.nowDate(),
                            correction = 1L,
                            timeUnit = TimeUnit.DAYS
                        ),
                        duration = EarningsGoalDurationViewModel.valueOf(
                            calculateTimeDuration(
                                timeUnit = TimeUnit.DAYS
                            )
                        ),
                        targetAmount = targetAmount,
                        earnedAmount = earnedAmount,
                        dueDate = dueDate,
                        closingDate = closingDate
                    )
                }
            }

            // Only the id is cleared, and the other fields keep their last values. The reset
            // subscription treats a blank id as having no goal, so a reset press after removal
            // does nothing.
            OnEarningsGoalRemoved -> state.copy(id = "")
            is LoadEarningsGoalFailure -> state
            OnCreateGoalPressed -> state
            OnDoTasksPressed -> state
            OnResetGoalPressed -> state
        }
    }

    private fun calculateProgress(
        targetAmount: BigDecimal,
        earnedAmount: BigDecimal
    ): Int {
        // The result keeps the scale of earnedAmount times 100, so fractions are rounded
        // half-even. For example, earned 37.5 against target 50 gives 3750.0 / 50 = 75.0, which is
        // 75. A zero target makes divide throw ArithmeticException.
        val percent = earnedAmount
            .multiply(BigDecimal(100))
            .divide(targetAmount, RoundingMode.HALF_EVEN)
        // Values are clamped into 0..100. Earned 60 against target 50 gives 120, which becomes
        // 100, and a negative earned amount becomes 0.
        return percent.toInt().coerceIn(0, 100)
    }

    private fun subscribeToCreateGoalPressed(): Disposable {
        return actions
            .ofType(OnCreateGoalPressed::class.java)
            .observeOn(mainScheduler)
            .subscribe {
                // navigateTo pushes the create screen, while the reset path below replaces the
                // current screen with it.
                router.navigateTo(CreateEarningsGoalScreen)
            }
    }

    private fun subscribeToDoTasksPressed(): Disposable {
        return actions
            .ofType(OnDoTasksPressed::class.java)
            .observeOn(mainScheduler)
            .subscribe {
                // The current screen is replaced by the destination identified by the
                // tasks_available resource id.
                router.replaceScreen(R.id.tasks_available)
            }
    }

    private fun subscribeToEarningsGoalUpdates(): Disposable {
        return fetchEarningsGoalUseCase.execute()
            .map {
                // An empty result maps to the removal action. After onErrorReturn, an error is
                // emitted once as LoadEarningsGoalFailure and then the update stream ends.
                if (it.isPresent)
                    OnEarningsGoalChanged(it.get())
                else
                    OnEarningsGoalRemoved
            }
            .onErrorReturn(::LoadEarningsGoalFailure)
            .subscribe(actions::onNext)
    }

    private fun subscribeToErrorHandler(): Disposable {
        // Every ErrorAction on the actions stream is reduced to its throwable and passed to
        // errorHandler through handle.
        return actions
            .ofType(ErrorAction::class.java)
            .map { it.throwable }
            .handle(errorHandler)
            .subscribe()
    }

    private fun subscribeToResetGoalPressed(): Disposable {
        // Each reset press is paired with the id from the most recent state, and a press before
        // any state exists is dropped by withLatestFrom.
        return actions
            .ofType(OnResetGoalPressed::class.java)
            .withLatestFrom(states, BiFunction { _, state -> state.id })
            // a blank id means there is no goal to reset
            .filter { it.isNotBlank() }
            .flatMapMaybe {
                // toSingleDefault turns the reset's completion into the id, so navigation happens
                // only after the reset finishes. A failed reset is reported and skips navigation.
                resetEarningsGoalUseCase.execute(it).toSingleDefault(it).toMaybe()
                    .doOnError { error -> actions.onNext(LoadEarningsGoalFailure(error)) }
                    .onErrorComplete()
            }
            .observeOn(mainScheduler)
            .subscribe {
                router.replaceScreen(CreateEarningsGoalScreen)
            }
    }

    override fun onConnect(): Disposable {
        // All subscriptions, including the base one, sit in one CompositeDisposable so a single
        // dispose closes them all. The fetch subscription is added last, so the other
        // subscriptions are already listening on actions when it starts.
        return CompositeDisposable(super.onConnect()).apply {
            this += subscribeToErrorHandler()
            this += subscribeToCreateGoalPressed()
            this += subscribeToResetGoalPressed()
            this += subscribeToDoTasksPressed()
            this += subscribeToEarningsGoalUpdates()
        }
    }
}
