package com.yandex.crowd.core.mvi

import io.reactivex.Observable

/**
 * A screen bound to a presenter: it sends the user's actions, renders each new state and handles
 * one-off events. A view that only shows its state sends no actions.
 */
interface MviView<State : Any, Event : Any> {

    val actions: Observable<out Any>
        get() = Observable.empty()

    fun render(state: State) = Unit

    fun handle(event: Event) = Unit
}
