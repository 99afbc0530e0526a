/*
 * Function object that runs the given Runnable synchronously on the caller's thread.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

internal object RunnableRunner : (Runnable) -> Unit {
    override fun invoke(runnable: Runnable) = runnable.run()
}
