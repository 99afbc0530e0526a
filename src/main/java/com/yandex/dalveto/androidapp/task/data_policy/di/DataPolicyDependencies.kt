/*
 * Lists what the data-policy component needs from outside: the app-wide dependencies plus two
 * task-suite pool objects.
 */
package com.yandex.dalveto.androidapp.task.data_policy.di

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import dependencies.AppDependencies

internal interface DataPolicyDependencies : AppDependencies {

    /**
     * Exposed here so Dagger can pass both objects to the presenter provider.
     */
    fun getTaskSuitePoolsManager(): TaskSuitePoolsManager

    fun getTaskSuitePoolProvider(): TaskSuitePoolProvider
}
