package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income

import com.yandex.dalveto.androidapp.utils.Optional
import wf.t_2

public interface SessionIncomeStream {
    /**
     * An empty Optional means no income is known yet. The presenter shows it as zero.
     */
    public fun sessionIncomeUpdates(): t_2<Optional<SessionIncome>>
}
