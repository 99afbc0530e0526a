/*
 * Declares what the training result component needs from the app graph: AppDependencies plus a
 * money formatter.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training

import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import dependencies.AppDependencies

interface TrainingResultDependencies : AppDependencies {
    val moneyFormatter: MoneyFormatter
}
