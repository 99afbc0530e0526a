/*
 * Source of session income updates, where each emission is an Optional that may hold no
 * SessionIncome.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income

import com.yandex.dalveto.androidapp.utils.Optional
import io.reactivex.Observable

public interface SessionIncomeStream {
    public fun sessionIncomeUpdates(): Observable<Optional<SessionIncome>>
}
