/*
 * Holds a fetch outcome as a success flag plus data or an error; requireData and requireError
 * throw NullPointerException when their side is null.
 */
package com.yandex.dalveto.androidapp.tasks.common.tasklist

data class FetchResult<T>(
    val isSuccess: Boolean,
    val data: T?,
    val error: Throwable?
) {
    val isFailure: Boolean
        get() = !isSuccess

    fun requireData(): T = data ?: throw NullPointerException("Data is null")

    fun requireError(): Throwable = error ?: throw NullPointerException("Error is null")

    companion object {
        @JvmStatic
        fun <T> success(data: T?): FetchResult<T> {
            return FetchResult(true, data, null)
        }

        @JvmStatic
        fun <T> failure(error: Throwable): FetchResult<T> {
            return FetchResult<T>(false, null, error)
        }
    }
}
