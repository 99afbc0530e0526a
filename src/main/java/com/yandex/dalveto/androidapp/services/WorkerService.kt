/*
 * Base class for Android services that need the worker dependency component. A subclass calls
 * setupDependencies, which injects when the application's inject manager holds a component and
 * stops the service when it does not.
 */
package com.yandex.dalveto.androidapp.services

import android.app.Service
import androidx.annotation.NonNull
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent

abstract class WorkerService : Service() {

    /**
     * A false result means stopSelf was requested, so the caller should skip work that needs
     * injections; stopSelf does not end the current callback.
     */
    protected fun setupDependencies(): Boolean {
        val component = DalvetoApplication.getInjectManager().workerComponent
        return if (component != null) {
            setupWithInjections(component)
            true
        } else {
            stopSelf()
            false
        }
    }

    protected abstract fun setupWithInjections(@NonNull component: WorkerComponent)
}
