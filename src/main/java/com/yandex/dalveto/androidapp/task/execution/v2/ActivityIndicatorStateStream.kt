package com.yandex.dalveto.androidapp.task.execution.v2

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import wf.h_2
import wf.j0_2
import wf.r_2
import wf.t_2

import xg.a_2

class ActivityIndicatorStateStream {

    data class State(
        val isVisible: Boolean
    ) {
        val isInvisible: Boolean get() = !isVisible
    }

    private val updatesSubject: a_2<Unit> = a_2.f2(Unit)
    /**
     * Each show() must be matched by one hide(); the indicator is visible while the count is above
     * zero.
     */
    private val showRequestsCount = AtomicInteger(0)

    fun getState(): State {
        // For example, show, show, hide leaves the count at 1, so it stays visible.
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

    fun stateUpdates(): t_2<State> {
        return updatesSubject.X0 { getState() }.d0()
    }

    fun stateUpdatesDebouncing(): t_2<State> {
        return stateUpdates().V(250, TimeUnit.MILLISECONDS)
    }

    private fun notifyObservers() {
        updatesSubject.e(Unit)
    }

}

fun ActivityIndicatorStateStream.completableTransformer(): h_2 = h_2 { source ->
    return@h_2 source.y { hide() }.D { show() }
}

fun <T> ActivityIndicatorStateStream.maybeTransformer(): r_2<T> = r_2<T> { source ->
    return@r_2 source.k { hide() }.n { show() }
}

/**
 * Show on subscribe and hide in doFinally keep the count balanced on success, error or disposal.
 */
fun <T> ActivityIndicatorStateStream.singleTransformer(): j0_2<T> = j0_2<T> { source ->
    return@j0_2 source.doFinally { hide() }.doOnSubscribe { show() }
}
