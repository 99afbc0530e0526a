/*
 * Runs one Single or Completable per key for all callers who subscribe while it runs, and hands
 * each caller the same result. Each subscription reaches join, which holds the runs lock while it
 * checks the key. If a run is already there, the caller gets that run's subject; SHARE and KEEP
 * both take this path here. Otherwise join records a new Run and subscribes the source outside the
 * lock. The source's end removes the run, so the next subscription starts again. A caller that
 * disposes its own subscription to the subject leaves the run going.
 */
package rxkey

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.CancellationException

/**
 * Runs each operation once for all who call it under the same key while it runs. A run ends with
 * its operation and is forgotten then, so the next call starts a new one.
 */
object RxKeyOperators {

    private class Run<T : Any>(val result: SingleSubject<T>) {
        var work: Disposable? = null
    }

    private val runs = HashMap<RxKey, Run<*>>()

    /**
     * The defer makes the key lookup happen at each subscription, not when withKey is called.
     */
    @JvmStatic
    fun <T : Any> withKey(source: Single<T>, key: RxKey, policy: RxKeyPolicy, mode: RxKeyMode): Single<T> =
        Single.defer { join(source, key, policy, mode) }

    /**
     * The Completable goes through the Single path as a Single of Unit, and ignoreElement turns
     * the result back into completion or error.
     */
    @JvmStatic
    fun withKey(source: Completable, key: RxKey, policy: RxKeyPolicy, mode: RxKeyMode): Completable =
        withKey(source.toSingleDefault(Unit), key, policy, mode).ignoreElement()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> join(source: Single<T>, key: RxKey, policy: RxKeyPolicy, mode: RxKeyMode): Single<T> {
        val run: Run<T>
        // Lookup and registration share one lock, so two simultaneous callers cannot both start a
        // run for the key.
        synchronized(runs) {
            val running = runs[key] as Run<T>?
            if (running != null && mode != RxKeyMode.REPLACE) {
                return running.result
            }
            if (running != null) {
                running.work?.dispose()
                running.result.onError(CancellationException("Replaced by a new run of $key"))
            }
            run = Run(SingleSubject.create())
            runs[key] = run
        }
        val work = if (policy == RxKeyPolicy.IO) source.subscribeOn(Schedulers.io()) else source
        // remove(key, run) drops the entry only while it is still this run, so a newer run that
        // replaced it stays registered.
        val handle = work
            .doFinally { synchronized(runs) { runs.remove(key, run) } }
            .subscribe(run.result::onSuccess, run.result::onError)
        synchronized(runs) {
            run.work = handle
            // A REPLACE may take the key before work is set, and its dispose then found null, so
            // the run is stopped here. If a synchronous source already ended, doFinally has
            // removed it and disposing does nothing more.
            if (runs[key] !== run) handle.dispose()
        }
        return run.result
    }
}

fun <T : Any> Single<T>.withRxKey(key: RxKey, policy: RxKeyPolicy, mode: RxKeyMode): Single<T> =
    RxKeyOperators.withKey(this, key, policy, mode)

fun Completable.withRxKey(key: RxKey, policy: RxKeyPolicy, mode: RxKeyMode): Completable =
    RxKeyOperators.withKey(this, key, policy, mode)
