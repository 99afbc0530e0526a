package com.yandex.dalveto.androidapp.goals.earnings.domain.interactors

import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoal
import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoalAnalyticsHelper
import com.yandex.dalveto.androidapp.goals.earnings.domain.gateways.EarningsGoalRepository
import com.yandex.dalveto.androidapp.money.income.model.SyncIncomesUseCase
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider

import rxutils.flatMapCompletableKeeping

import java.util.concurrent.TimeUnit

import decimal.DecimalConverter

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**The InvalidateEarningsGoalUseCase may be used to 1. recalculate the earned amount and due date of the ongoing goal 2. close the goal if it is achieved or expired 3. save the updated goal
 * */
public class InvalidateEarningsGoalUseCase(
    private val syncIncomesUseCase: SyncIncomesUseCase,
    private val incomeRepository: IncomeRepository,
    private val earningsGoalRepository: EarningsGoalRepository,
    private val dateTimeProvider: DateTimeProvider,
) {

    /**
     * Loads current not closed earnings goal from database.
     * Completes empty if there is no ongoing goal.
     * */
    private fun fetchNotClosedGoal(): Maybe<EarningsGoal> = earningsGoalRepository.goalUpdates()
        .firstOrError()
        .filter { maybeGoal -> maybeGoal.isPresent() }
        .map { maybeGoal -> maybeGoal.get() }
        .filter { goal -> goal.isNotClosed }

    /**
     * @return closed copy of the [EarningsGoal] if achieved or expired, otherwise the goal itself.
     * */
    private fun invalidateClosedState(goal: EarningsGoal): EarningsGoal {
        // Runs after the earned amount and due date are recalculated, so an achieved goal closes
        // on this pass even before its original due date.
        val now = dateTimeProvider.nowDate()
        return if (goal.isAchieved || goal.isExpired(now)) goal.copy(isClosed = true, closingDate = now) else goal
    }

    /**
     * Synchronizes incomes from the backend into local database.
     * Loads incomes for the period of the [EarningsGoal].
     * Finds the earned amount and the date the target amount was reached, which becomes the new due date.
     * Updates passed [EarningsGoal] using actual data.
     * */
    private fun invalidateCurrentAmount(goal: EarningsGoal): Single<EarningsGoal> {
        val updateEarnedAmount = syncIncomesUseCase.execute()
            .andThen(incomeRepository.load(goal.createdDate, goal.dueDate))
            .map { incomes ->
                incomes.sortedBy { it.date }
            }
            .map { incomes ->
                var earnedAmount = DecimalConverter.ZERO
                // If the target is never reached, the original due date is kept.
                var newDueDate = goal.dueDate
                // Incomes are sorted by date, so the first income that brings the running total to
                // the target gives the earliest reaching date. Example: target 10 with incomes 4,
                // 3, 5 gives totals 4, 7, 12, so the due date becomes the third income's date.
                for (currentIncome in incomes) {
                    earnedAmount += currentIncome.totalIncome
                    if (earnedAmount >= goal.targetAmount) {
                        newDueDate = currentIncome.date
                        // Incomes after the reaching one are not added, so earnedAmount is 12 in
                        // that example, not the sum of the whole period.
                        break
                    }
                }
                goal.copy(
                    earnedAmount = earnedAmount,
                    dueDate = newDueDate
                )
            }
        return updateEarnedAmount
    }

    /**
     * Sends an analytics event if [goal] is closed.
     */
    private fun reportIfClosed(goal: EarningsGoal) {
        if (goal.isClosed) {
            // Passed as beforeStart: 0 when the goal closed exactly on its due date, otherwise 1.
            val daysBetweenEnds = if (goal.closingDate == goal.dueDate) 0L else 1L
            val unit = TimeUnit.DAYS

            EarningsGoalAnalyticsHelper.trackGoalCompleted(
                durationInDays = goal.calculateTimeDuration(timeUnit = unit),
                targetAmount = goal.targetAmount, isSuccess = goal.isAchieved,
                spentDays = (goal.calculateTimeDuration(
                    endDate = goal.closingDate,
                    correction = daysBetweenEnds,
                    timeUnit = unit
                )),
                earnedAmount = goal.earnedAmount
            )
        }
    }

    /**
     * Fetches ongoing goal from database and updates it.
     * Completes without changes if there is no ongoing goal.
     * */
    fun execute(): Completable {
        // Amount is recalculated before the closed check so achievement uses fresh incomes; the
        // goal is saved before reporting, so analytics only sees a persisted state.
        val invalidateGoal = fetchNotClosedGoal()
            .flatMapSingleElement(::invalidateCurrentAmount)
            .map(::invalidateClosedState)
            .flatMapCompletableKeeping(earningsGoalRepository::update)
            .doOnSuccess(::reportIfClosed)
            .ignoreElement()

        return invalidateGoal
    }
}
