/*
 * Declares what the income component needs from outside: the app dependencies plus a money
 * formatter.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income

import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import dependencies.AppDependencies

public interface SessionIncomeDependencies : AppDependencies {
    public fun moneyFormatter(): MoneyFormatter
}
