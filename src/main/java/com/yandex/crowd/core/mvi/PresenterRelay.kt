package com.yandex.crowd.core.mvi

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observer

/**
 * A stream of a presenter: a relay, which never ends, that also takes values through onNext, as
 * an observer does, so the presenter's work can feed it either way.
 */
open class PresenterRelay<T : Any> internal constructor(private val relay: Relay<T>) : Relay<T>() {

    constructor() : this(PublishRelay.create())

    override fun accept(value: T) {
        relay.accept(value)
    }

    fun onNext(value: T) = accept(value)

    override fun hasObservers(): Boolean = relay.hasObservers()

    override fun subscribeActual(observer: Observer<in T>) {
        relay.subscribe(observer)
    }
}

/**
 * A presenter's stream that keeps its latest value and hands it to each new subscriber first.
 */
class StateRelay<T : Any> private constructor(private val behaviorRelay: BehaviorRelay<T>) :
    PresenterRelay<T>(behaviorRelay) {

    constructor() : this(BehaviorRelay.create())

    val value: T?
        get() = behaviorRelay.value

    companion object {
        @JvmStatic
        fun <T : Any> create(): StateRelay<T> = StateRelay()
    }
}
