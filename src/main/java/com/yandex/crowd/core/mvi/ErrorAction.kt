package com.yandex.crowd.core.mvi

/**
 * An action that carries an error, which the presenter hands to its error handler.
 */
interface ErrorAction {

    val throwable: Throwable
}

interface HasThrowable : ErrorAction

interface ThrowableHolder : ErrorAction

typealias FailureAction = ErrorAction

typealias ThrowableAction = ErrorAction

typealias ErrorEffect = ErrorAction

typealias Action = ErrorAction
