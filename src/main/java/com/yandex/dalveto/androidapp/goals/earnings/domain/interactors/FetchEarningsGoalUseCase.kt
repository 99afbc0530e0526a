/*
 * Passes through the repository's stream of goal updates unchanged, so callers can watch the
 * earnings goal without using the gateway directly.
 */
package com.yandex.dalveto.androidapp.goals.earnings.domain.interactors

import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoal
import com.yandex.dalveto.androidapp.goals.earnings.domain.gateways.EarningsGoalRepository

import java.util.Optional

import io.reactivex.Observable

class FetchEarningsGoalUseCase(private val earningsGoalRepository: EarningsGoalRepository) {

    fun execute(): Observable<Optional<EarningsGoal>> {
        return earningsGoalRepository.goalUpdates()
    }
}
