/*
 * Resets a goal by reading one snapshot of it, deleting it, and then sending cancellation
 * analytics built from that snapshot. The read has to come first because the analytics still need
 * the deleted goal's amounts and dates.
 */
package com.yandex.dalveto.androidapp.goals.earnings.domain.interactors

import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoal
import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoalAnalyticsHelper
import com.yandex.dalveto.androidapp.goals.earnings.domain.gateways.EarningsGoalRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider

import rxutils.flatMapCompletableKeeping

import java.util.concurrent.TimeUnit

import java.util.Optional

import io.reactivex.Completable

/**The ResetEarningsGoalUseCase may be used to reset on going goal
 * */
public class ResetEarningsGoalUseCase(
    private val earningsGoalRepository: EarningsGoalRepository,
    private val dateTimeProvider: DateTimeProvider,
) {
    /**
     * Sends nothing when the snapshot is empty. Spent days are measured up to the current date
     * with a fixed correction of 1.
     */
    private fun trackIfPresent(optional: Optional<out EarningsGoal>) {
        if (optional.isPresent()) {
            val value = optional.get()

            val unit = TimeUnit.DAYS

            EarningsGoalAnalyticsHelper.trackGoalCancelled(
                durationInDays = value.calculateTimeDuration(timeUnit = unit),
                targetAmount = value.targetAmount,
                spentDays = value.calculateTimeDuration(
                    endDate = dateTimeProvider.nowDate(),
                    correction = 1L,
                    timeUnit = unit
                ),
                earnedAmount = value.earnedAmount
            )
        }
    }

    /**
     * @param id id of the EarningsGoal to reset
     */
    public fun execute(id: String): Completable {
        // Only the first emission is taken so the Completable can finish instead of following
        // later updates. If the stream ends without emitting, it fails with an error.
        return earningsGoalRepository.goalUpdates(id)
            .firstOrError()
            .flatMapCompletableKeeping {
                // The snapshot read above is still passed on to trackIfPresent after this
                // deletion.
                earningsGoalRepository.delete(id)
            }
            .doOnSuccess(::trackIfPresent)
            .ignoreElement()
    }
}
