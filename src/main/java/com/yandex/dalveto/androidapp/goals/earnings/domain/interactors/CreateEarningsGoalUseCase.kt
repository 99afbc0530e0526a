/*
 * Builds a new open earnings goal from a day count and target amount, stores it through the
 * repository, then runs invalidation and records analytics. Nothing runs until the returned
 * Completable is subscribed, and each step starts only after the previous one completes.
 */
package com.yandex.dalveto.androidapp.goals.earnings.domain.interactors

import com.yandex.dalveto.androidapp.utils.IdGenerator

import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoal
import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoalAnalyticsHelper
import com.yandex.dalveto.androidapp.goals.earnings.domain.gateways.EarningsGoalRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider

import decimal.DecimalConverter

import java.util.Date
import java.util.concurrent.TimeUnit

import io.reactivex.Completable
import io.reactivex.Single

class CreateEarningsGoalUseCase(
    private val invalidateEarningsGoalUseCase: InvalidateEarningsGoalUseCase,
    private val earningsGoalRepository: EarningsGoalRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val idGenerator: IdGenerator
) {

    private fun createGoal(input: CreateEarningsGoalInput): EarningsGoal {
        val startDate = dateTimeProvider.nowDateAtStartOfDay()

        // Whole days become milliseconds, so 7 days adds 604,800,000 ms to the start date.
        val duration: Long = TimeUnit.DAYS.toMillis(input.durationDays)

        val endDate = Date(startDate.time + duration)

        // The due and closing dates start equal, nothing is earned yet and the goal is open.
        return EarningsGoal(
            id = idGenerator.generateStringId(),
            createdDate = startDate,
            dueDate = endDate,
            closingDate = endDate,
            targetAmount = input.amount,
            earnedAmount = DecimalConverter.ZERO,
            isClosed = false
        )
    }

    fun execute(input: CreateEarningsGoalInput): Completable {
        // Building the goal inside fromCallable reads the clock and makes a new id at each
        // subscription, and any exception becomes an error.
        return Single.fromCallable { createGoal(input) }
            .flatMapCompletable { earningsGoalRepository.create(it) }
            .andThen(invalidateEarningsGoalUseCase.execute().onErrorComplete())
            .doOnComplete {
                // Tracking runs only once the goal is stored. Invalidation errors are swallowed
                // before this point, so they never skip tracking.
                EarningsGoalAnalyticsHelper.trackGoalCreated(
                    input.durationDays,
                    input.amount
                )
            }
    }
}
