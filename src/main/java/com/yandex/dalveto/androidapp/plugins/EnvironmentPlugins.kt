/*
 * Returns a concurrency limit from an optional installed handler, otherwise the processor count
 * (computed once); reset removes the handler.
 */
package com.yandex.dalveto.androidapp.plugins

object EnvironmentPlugins {
    /**
     * Volatile so that a handler swap is visible to other threads.
     */
    @Volatile
    private var maxConcurrencyHandler: (() -> Int)? = null

    private val defaultMaxConcurrency: Int by lazy {
        Runtime.getRuntime().availableProcessors()
    }

    @JvmStatic
    fun maxConcurrency(): Int = maxConcurrencyHandler?.invoke() ?: defaultMaxConcurrency

    fun reset() {
        setMaxConcurrency(null)
    }

    fun setMaxConcurrency(maxConcurrencyHandler: (() -> Int)?) {
        this.maxConcurrencyHandler = maxConcurrencyHandler
    }
}
