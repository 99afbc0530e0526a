package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training

import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import dependencies.AppDependencies as a_2

/**
 * The presenter provider takes moneyFormatter from here.
 */
interface TrainingResultDependencies : a_2 {
    val moneyFormatter: MoneyFormatter
}
