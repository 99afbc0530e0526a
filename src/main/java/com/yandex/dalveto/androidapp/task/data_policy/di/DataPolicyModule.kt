/*
 * Dagger module that creates the data-policy presenter. It takes the pool manager and provider
 * from the dependencies, adds the bound input, and sets the Android main thread as the presenter's
 * scheduler.
 */
package com.yandex.dalveto.androidapp.task.data_policy.di

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.task.data_policy.DataPolicyBottomSheetInput
import com.yandex.dalveto.androidapp.task.data_policy.DataPolicyBottomSheetPresenter
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
internal abstract class DataPolicyModule {
    companion object {
        @JvmStatic
        @DataPolicyScope
        @Provides
        fun presenter(
            taskSuitePoolsManager: TaskSuitePoolsManager,
            taskSuitePoolProvider: TaskSuitePoolProvider,
            dataPolicyBottomSheetInput: DataPolicyBottomSheetInput
        ): DataPolicyBottomSheetPresenter =
            DataPolicyBottomSheetPresenter(
                taskSuitePoolsManager = taskSuitePoolsManager,
                taskSuitePoolProvider = taskSuitePoolProvider,
                dataPolicyBottomSheetInput = dataPolicyBottomSheetInput,
                mainScheduler = AndroidSchedulers.mainThread()
            )
    }
}
