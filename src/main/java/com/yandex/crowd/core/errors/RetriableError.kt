package com.yandex.crowd.core.errors

/**
 * An error whose request may be repeated, at most [getMaxRetries] times.
 */
interface RetriableError {

    val isRetryable: Boolean
        get() = false

    val maxAttemptsNumber: Int
        get() = DEFAULT_MAX_ATTEMPTS

    fun getMaxRetries(): Int = maxAttemptsNumber

    companion object {
        const val DEFAULT_MAX_ATTEMPTS = 1
    }
}
