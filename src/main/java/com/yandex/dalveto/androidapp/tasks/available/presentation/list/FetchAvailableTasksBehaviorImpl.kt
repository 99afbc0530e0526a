/*
 * Decides whether a resumed list refetches. After a snippet was selected, it refetches only once a
 * minute has passed since the last successful fetch that a composer recorded.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import com.yandex.dalveto.androidapp.tasks.common.tasklist.FetchResult
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class FetchAvailableTasksBehaviorImpl(private val clock: DateTimeProvider) :
    FetchAvailableTasksBehavior {
    /**
     * Set by onSnippetSelected and consumed by the next onFetchOnViewResumed.
     */
    private var onSnippetSelected = false

    @Volatile
    internal var lastFetchTime: Long = -1

    /**
     * Example: with lastFetchTime at 100000, this is true from time 160000 on.
     */
    private val isDelayEnded: Boolean
        get() = time() >= lastFetchTime + FETCH_DELAY

    internal fun time() =
        clock.millisSinceBoot()

    override fun <T> fetchResultComposer(): ObservableTransformer<T, T> =
        OneTimeFetchResultListener<T>()

    // After a snippet was opened, refetch only once the delay since the last successful fetch has passed
    override fun onFetchOnViewResumed(): Boolean {
        val onSnippetSelected = this.onSnippetSelected
        this.onSnippetSelected = false

        return !onSnippetSelected || isDelayEnded
    }

    override fun onSnippetSelected() {
        onSnippetSelected = true
    }

    /**
     * Each composer instance inspects only the first item: a successful FetchResult stamps
     * lastFetchTime, anything else leaves it unchanged for that stream. Items are cast to
     * FetchResult, so the stream must carry them.
     */
    private inner class OneTimeFetchResultListener<T> : ObservableTransformer<T, T> {
        private val isFetched = AtomicBoolean(false)

        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.doOnNext { t ->
                if (isFetched.compareAndSet(false, true) && (t as FetchResult<*>).isSuccess) {
                    lastFetchTime = time()
                }
            }
    }

    companion object {

        private val FETCH_DELAY = TimeUnit.MINUTES.toMillis(1)
    }
}
