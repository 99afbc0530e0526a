/*
 * Dagger module that assembles the presenter. The bound, possibly null SessionIncome is wrapped in
 * a SingleSessionIncomeStream, and the presenter also receives the injected money formatter and
 * the Android main-thread scheduler.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income

import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
public abstract class SessionIncomeModule {
    @Module
    public companion object {
        @JvmStatic
        @Provides
        public fun presenter(
            sessionIncome: SessionIncome?,
            moneyFormatter: MoneyFormatter
        ): SessionIncomePresenter {

            return SessionIncomePresenter(
                sessionIncomeStream = SingleSessionIncomeStream(sessionIncome),
                moneyFormatter = moneyFormatter,
                mainScheduler = AndroidSchedulers.mainThread()
            )
        }
    }
}
