/*
 * Fans each cache-lifecycle call out to every wrapped Initializable and merges the results into
 * one. Loading and refreshing report each per-item failure and complete anyway, so one failing
 * initializable neither stops the others nor fails the whole call. Cache checks fold the per-item
 * statuses into a single InitializationStatus. Connectivity failures there become an absent cache,
 * while other errors still fail the Single. Termination runs synchronously over the list,
 * reporting and skipping exceptions.
 */
package com.yandex.dalveto.androidapp.initializer

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.crowd.core.initialization.InitializationStatus
import com.yandex.crowd.core.initialization.Initializable
import com.yandex.dalveto.androidapp.plugins.EnvironmentPlugins
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable
import rx.flatMapCompletableWithConcurrency
import rx.flatMapSingleWithConcurrency

class SynchronousDataInitializerImpl(
    private val initializables: List<Initializable>
) : SynchronousDataInitializer {

    /**
     * Per-item errors are reported under the load-cache code and swallowed, so this Completable
     * completes even if every initializable fails.
     */
    override fun loadCacheIntoMemory(): Completable =
        Observable.fromIterable(initializables)
            .flatMapCompletableWithConcurrency(EnvironmentPlugins.maxConcurrency()) { initializable ->
                initializable
                    .loadCacheIntoMemory()
                    .trackAndSwallowErrors(SandboxErrorCode.SYNCRONOUS_DATA_INITIALIZER_LOAD_CACHE_INTO_MEMORY)
            }

    /**
     * This is the same fan-out as the in-memory load, but failures are reported under the
     * initialize-cache code.
     */
    override fun refreshCacheFromNetwork(): Completable =
        Observable.fromIterable(initializables)
            .flatMapCompletableWithConcurrency(EnvironmentPlugins.maxConcurrency()) { initializable ->
                initializable
                    .refreshCacheFromNetwork()
                    .trackAndSwallowErrors(SandboxErrorCode.SYNCRONOUS_DATA_INITIALIZER_INITIALIZE_CACHE)
            }

    /**
     * An empty list yields AVAILABLE, which is the reduceWith seed.
     */
    override fun checkCache(networkAvailableSingle: Single<Boolean>): Single<InitializationStatus> =
        Observable.fromIterable(initializables)
            .flatMapSingleWithConcurrency(EnvironmentPlugins.maxConcurrency()) { initializable ->
                initializable
                    .checkCache(networkAvailableSingle)
                    .onErrorResumeNext { error ->
                        // Missing connectivity is reported and treated as an absent cache instead of failing
                        val event = error.wrapError(SandboxErrorCode.SYNCRONOUS_DATA_INITIALIZER_CHECK_CACHE, true)
                        // These categories are what wrapError produces from NO_CONNECTION and
                        // NO_SERVER_CONNECTION when trackNetworkErrors is true, as passed above.
                        if (event.code == ErrorCategory.NO_CONNECTION_DURING_CACHE_INITIALIZATION ||
                            event.code == ErrorCategory.NO_SERVER_CONNECTION_DURING_CACHE_INITIALIZATION) {
                            ErrorReporter.report(event)
                            Single.just(InitializationStatus.UNRECOVERABLY_ABSCENT)
                        } else {
                            // Any other error fails this item's Single and, through the reduce,
                            // the whole check.
                            Single.error(event)
                        }
                    }
            }
            .reduceWith(Callable { InitializationStatus.AVAILABLE }) { initializationStatus, cacheStatus ->
                combineCacheStatus(initializationStatus, cacheStatus)
            }

    /**
     * Runs on the caller's thread in list order, and the try keeps one throwing initializable from
     * skipping the rest.
     */
    override fun terminateCacheUpdates() {
        initializables
            .forEach {
                try {
                    it.terminateCacheUpdates()
                } catch (e: Exception) {
                    ErrorReporter.report(e.wrapError(SandboxErrorCode.SYNCRONOUS_DATA_INITIALIZER_TERMINATE_CACHE_UPDATES))
                }
            }
    }

    /**
     * Once any status is UNRECOVERABLY_ABSCENT the result stays that way. For example, AVAILABLE,
     * UNRECOVERABLY_ABSCENT, AVAILABLE folds from AVAILABLE to AVAILABLE, then to
     * UNRECOVERABLY_ABSCENT, and then keeps it.
     */
    private fun combineCacheStatus(accumulator: InitializationStatus, cacheStats: InitializationStatus) =
        when (accumulator) {
            InitializationStatus.AVAILABLE -> cacheStats
            InitializationStatus.UNRECOVERABLY_ABSCENT -> InitializationStatus.UNRECOVERABLY_ABSCENT
        }
}

// With trackNetworkErrors, connection errors are remapped to their cache-initialization variants
private fun Throwable.wrapError(
    errorCode: ExceptionCode,
    trackNetworkErrors: Boolean = false
): ErrorEvent {
    val event = ErrorEvent.wrap(errorCode, this)
    if (!trackNetworkErrors) {
        return event
    }
    // Other categories, including any that are already cache-specific, pass through unchanged.
    return when (event.code) {
        ErrorCategory.NO_CONNECTION -> ErrorEvent.wrap(event, ErrorCategory.NO_CONNECTION_DURING_CACHE_INITIALIZATION)
        ErrorCategory.NO_SERVER_CONNECTION -> ErrorEvent.wrap(event, ErrorCategory.NO_SERVER_CONNECTION_DURING_CACHE_INITIALIZATION)
        else -> event
    }
}

// Reports any error and completes normally instead of propagating it
private fun Completable.trackAndSwallowErrors(
    errorCode: ExceptionCode,
    trackNetworkErrors: Boolean = false
): Completable {
    // Both callers leave trackNetworkErrors false, so connection errors are reported with their
    // plain categories.
    return this
        .doOnError { error ->
            ErrorReporter.report(error.wrapError(errorCode, trackNetworkErrors))
        }
        .onErrorComplete()
}
