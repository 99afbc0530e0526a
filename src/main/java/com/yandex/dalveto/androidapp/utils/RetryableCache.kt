package com.yandex.dalveto.androidapp.utils

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference

/**
 * Responsible for lazy retryable value loading and caching.
 * While loading fails the last successfully loaded value is returned; after the actual value is discarded it is loaded once again.
 */
class RetryableCache<T : Any>(
    private val executor: ExecutorService = AppExecutors.getIO(),
    private val syncLoader: () -> T
) {

    private val atomicCachedValue = AtomicReference<Value.Cached<T>?>()
    private val atomicActualLazy = AtomicReference<kotlin.Lazy<Future<T>>>()
    private val empty: Value.Empty<T> = Value.Empty()

    fun getValue(): Value<T> = getOrLoadValue()

    private fun getOrLoadValue(): Value<T> {
        val cachedValue = atomicCachedValue.get()
        var actualLazy = atomicActualLazy.get()
        // Repeats only when another thread installed its lazy first; that one is then awaited, so
        // concurrent callers share one load.
        while (true) {
            if (actualLazy == null) {
                // Wrapped in lazy so that a candidate losing the compareAndSet below never submits
                // a load.
                actualLazy = lazy { executor.submit(Callable { syncLoader() }) }
                if (!atomicActualLazy.compareAndSet(null, actualLazy)) {
                    actualLazy = atomicActualLazy.get()
                    continue
                }
            }

            try {
                val value = requireNotNull(actualLazy).value.get()
                // The cache is updated only if this load was not discarded while it ran. The
                // compareAndSet keeps a value written meanwhile by another caller.
                if (actualLazy === atomicActualLazy.get() && (cachedValue == null || cachedValue.optValue.orNull() != value)) {
                    atomicCachedValue.compareAndSet(cachedValue, Value.Cached(value))
                }
                return Value.Actual(value)
            } catch (throwable: Throwable) {
                // Only this failed load is cleared, so the next call retries and a newer load
                // installed meanwhile is kept.
                atomicActualLazy.compareAndSet(actualLazy, null)
                // On failure the last cached value is returned, or the shared Empty if nothing
                // ever loaded.
                return atomicCachedValue.get() ?: empty
            }
        }
    }

    fun discardActualValue() {
        // The cached value is kept, so a failing reload still falls back to it.
        atomicActualLazy.set(null)
    }

    sealed class Value<T : Any> {

        val isActual: Boolean
            get() = this is Actual<*>

        val isCached: Boolean
            get() = this is Cached<*>

        val isEmpty: Boolean
            get() = this is Empty<*>

        /**
         * Value that has just been successfully loaded by the actual load
         */
        data class Actual<T : Any>(private val realValue: T): Value<T>() {
            override val optValue: Optional<T>
                get() = Optional.of(realValue)
        }

        /**
         * Last successfully loaded value
         */
        data class Cached<T : Any>(private val realValue: T): Value<T>() {
            override val optValue: Optional<T>
                get() = Optional.of(realValue)
        }

        /**
         * There is no actual value
         * there is no any successfully loaded value
         */
        class Empty<T : Any> : Value<T>() {
            override val optValue: Optional<T>
                get() = Optional.empty()
        }

        abstract val optValue: Optional<T>
    }
}
