package com.yandex.dalveto.androidapp.goals.earnings.domain.gateways

import com.yandex.dalveto.androidapp.goals.earnings.domain.EarningsGoal

import java.util.Optional

import wf.b_2
import wf.t_2

interface EarningsGoalRepository {

    /**
     * Both goalUpdates overloads wrap the goal in Optional, so a missing goal is expressed as a
     * value.
     */
    fun create(goal: EarningsGoal): b_2

    fun update(goal: EarningsGoal): b_2

    fun delete(id: String): b_2

    fun goalUpdates(): t_2<Optional<EarningsGoal>>

    fun goalUpdates(id: String): t_2<Optional<EarningsGoal>>

}
