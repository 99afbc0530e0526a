/*
 * Emits the income fixed at construction exactly once, wrapped by optionalOf even when null, then
 * completes.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income

import com.yandex.dalveto.androidapp.utils.optionalOf
import io.reactivex.Observable

class SingleSessionIncomeStream(
    private val sessionIncome: SessionIncome?
) : SessionIncomeStream {
    override fun sessionIncomeUpdates() = Observable.just(optionalOf(sessionIncome))
}
