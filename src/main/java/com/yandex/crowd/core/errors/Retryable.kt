package com.yandex.crowd.core.errors

/**
 * An error whose request may be repeated, at most [maxAttempts] times.
 */
interface Retryable {

    val retryable: Boolean
        get() = false

    fun maxAttempts(): Int = RetriableError.DEFAULT_MAX_ATTEMPTS
}
