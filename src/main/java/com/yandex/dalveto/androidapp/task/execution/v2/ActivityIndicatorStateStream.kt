/*
 * Tracks how many operations have asked for an activity indicator and reports it as visible while
 * that count is above zero. show and hide adjust an atomic counter and ping a subject. Observers
 * rebuild the State from the counter on each ping, and repeated equal states are dropped. The
 * extension transformers tie one show and one hide to each subscription of an Rx source.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.Observable

import io.reactivex.subjects.BehaviorSubject

class ActivityIndicatorStateStream {

    data class State(
        val isVisible: Boolean
    ) {
        val isInvisible: Boolean get() = !isVisible
    }

    private val updatesSubject: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)
    /**
     * For example, two requests in flight give 2; after one finishes the count is 1 and the
     * indicator stays visible; at 0 it becomes invisible.
     */
    private val showRequestsCount = AtomicInteger(0)

    fun getState(): State {
        return State(isVisible = showRequestsCount.get() > 0)
    }

    fun hide() {
        showRequestsCount.decrementAndGet()
        notifyObservers()
    }

    fun show() {
        showRequestsCount.incrementAndGet()
        notifyObservers()
    }

    fun stateUpdates(): Observable<State> {
        // The subject is seeded with Unit, so each new subscriber gets the current state at once.
        return updatesSubject.map { getState() }.distinctUntilChanged()
    }

    fun stateUpdatesDebouncing(): Observable<State> {
        // Emits only after 250 ms without change, so a quick show/hide pair produces no flicker.
        return stateUpdates().debounce(250, TimeUnit.MILLISECONDS)
    }

    private fun notifyObservers() {
        updatesSubject.onNext(Unit)
    }

}

/**
 * doOnSubscribe increments on subscription, and doFinally decrements once on completion, error or
 * disposal.
 */
fun ActivityIndicatorStateStream.completableTransformer(): CompletableTransformer = CompletableTransformer { source ->
    return@CompletableTransformer source.doFinally { hide() }.doOnSubscribe { show() }
}

fun <T> ActivityIndicatorStateStream.maybeTransformer(): MaybeTransformer<T, T> = MaybeTransformer<T, T> { source ->
    return@MaybeTransformer source.doFinally { hide() }.doOnSubscribe { show() }
}

fun <T> ActivityIndicatorStateStream.singleTransformer(): SingleTransformer<T, T> = SingleTransformer<T, T> { source ->
    return@SingleTransformer source.doFinally { hide() }.doOnSubscribe { show() }
}
