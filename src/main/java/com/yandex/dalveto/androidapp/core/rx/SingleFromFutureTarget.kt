package com.yandex.dalveto.androidapp.core.rx

import com.bumptech.glide.request.FutureTarget
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.Exceptions
import java.util.concurrent.TimeUnit

/**
 * [Single] that blocks on a [FutureTarget] until it yields a value, waiting at most [timeout]
 * when it is positive. A null value from the future is reported as NullPointerException.
 * The future is cancelled once it has been handled.
 */
internal class SingleFromFutureTarget<T>(
    private val future: FutureTarget<T>,
    private val timeout: Long,
    private val unit: TimeUnit
) : Single<T>() {
    @Throws(Throwable::class)
    override fun subscribeActual(observer: SingleObserver<in T>) {
        // Disposing only sets a flag; it cannot interrupt the blocking get below.
        val d = Disposables.empty()
        observer.onSubscribe(d)
        if (d.isDisposed) {
            return
        }
        try {
            // A zero or negative timeout waits without limit.
            val v: T? = if (timeout <= 0) future.get() else future.get(timeout, unit)
            if (v == null) {
                throw NullPointerException("The future returned a null value")
            }
            if (!d.isDisposed) {
                observer.onSuccess(v)
            }
        } catch (ex: Throwable) {
            // Fatal errors are rethrown rather than delivered to the observer.
            Exceptions.throwIfFatal(ex)
            if (!d.isDisposed) {
                observer.onError(ex)
            }
        } finally {
            // Cancels after success, error or timeout alike.
            future.cancel(true)
        }
    }
}
