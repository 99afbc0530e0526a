/*
 * Turns a stream of optional session incomes into a display state made of two flags and a
 * formatted amount. Once connected, it subscribes to the stream and maps each emission to an
 * OnSessionIncomeChanged action, which is delivered on the main scheduler. reduce folds that
 * action into the state through updateStateWithSession. Until the first emission the state stays
 * EMPTY.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import java.math.BigDecimal
import reporting.ErrorReporter
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

public class SessionIncomePresenter(
    private val sessionIncomeStream: SessionIncomeStream,
    private val moneyFormatter: MoneyFormatter,
    mainScheduler: Scheduler
) : BasePresenter<SessionIncomePresenter.Action, SessionIncomePresenter.State, Nothing>(mainScheduler) {

    /**
     * Seeds EMPTY so that observers see a state before any income arrives.
     */
    init {
        states.accept(State.EMPTY)
    }

    private fun subscribeToSessionIncomeUpdates(): Disposable =
        sessionIncomeStream.sessionIncomeUpdates()
            .map { optSessionIncome ->
                SideEffect.OnSessionIncomeChanged(
                    sessionIncome = optSessionIncome.orElse(SessionIncome.zeroIncome())
                )
            }.observeOn(mainScheduler)
            .subscribe(
                { actions.onNext(it) },
                { ErrorReporter.report(it) }
            )

    private fun updateStateWithSession(state: State, sessionIncome: SessionIncome): State =
        when {
            sessionIncome.income > BigDecimal.ZERO ->
                state.copy(
                    hasSessionIncome = true,
                    hasPostAcceptIncome = false,
                    income = moneyFormatter.format(sessionIncome.income)
                )
            sessionIncome.postAcceptIncome > BigDecimal.ZERO ->
                state.copy(
                    hasSessionIncome = true,
                    hasPostAcceptIncome = true,
                    income = moneyFormatter.format(sessionIncome.postAcceptIncome)
                )
            else -> state.copy(
                hasSessionIncome = false,
                hasPostAcceptIncome = false,
                income = ""
            )
        }

    override fun onConnect(): Disposable {
        // Disposing the returned composite stops both the base subscription and the income
        // subscription.
        val compositeDisposable = CompositeDisposable(super.onConnect())
        compositeDisposable.plusAssign(subscribeToSessionIncomeUpdates())

        return compositeDisposable
    }

    override fun reduce(action: Action, state: State): State =
        when (action) {
            is SideEffect.OnSessionIncomeChanged -> updateStateWithSession(
                state,
                action.sessionIncome
            )
        }

    public data class State(
        val hasSessionIncome: Boolean,
        val hasPostAcceptIncome: Boolean,
        val income: String
    ) {
        public companion object {
            public val EMPTY: State = State(
                hasSessionIncome = false,
                hasPostAcceptIncome = false,
                income = ""
            )
        }
    }

    public sealed interface Action

    private sealed interface SideEffect : Action {
        class OnSessionIncomeChanged(val sessionIncome: SessionIncome) : SideEffect
    }
}
