/*
 * Holds the workspace settings that can be written only once: the read-only flag, the pool and the
 * specs, stored in atomic holders. init must run before pool, specs or viewSpecSettings are read,
 * because those getters throw IllegalStateException while their values are still null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class WorkspaceVariables {

    private val initializedRef = AtomicBoolean(false)
    private val readOnlyRef = AtomicBoolean(false)
    private val poolRef = AtomicReference<TaskSuitePool?>(null)
    private val specsRef = AtomicReference<SpecsRepresentation?>(null)

    val isInitialized: Boolean
        get() = initializedRef.get()

    val isReadOnly: Boolean
        get() = readOnlyRef.get()

    val pool: TaskSuitePool
        get() = checkNotNull(poolRef.get())

    val specs: SpecsRepresentation
        get() = checkNotNull(specsRef.get())

    val viewSpecSettings: SpecsRepresentation.SettingsRepresentation
        get() = specs.viewSpec.settings

    fun init(
        readOnly: Boolean,
        pool: TaskSuitePool,
        specs: SpecsRepresentation
    ) {
        // compareAndSet lets exactly one init call through; any later call throws and leaves the
        // stored values unchanged.
        if (!initializedRef.compareAndSet(false, true)) {
            throw IllegalStateException("Workspace variables already initialized")
        }

        readOnlyRef.set(readOnly)
        poolRef.set(pool)
        specsRef.set(specs)
    }
}
