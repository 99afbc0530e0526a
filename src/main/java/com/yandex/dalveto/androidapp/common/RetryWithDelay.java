/*
 * RxJava retryWhen handler that resubscribes to a failed Flowable after a fixed delay, until a
 * limit is hit and the last error is passed on.
 */
package com.yandex.dalveto.androidapp.common;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class RetryWithDelay implements Function<Flowable<Throwable>, Publisher<?>> {

    private final int maxRetries;
    private final long retryDelayMillis;
    /**
     * Counts failures over the whole lifetime of the instance and is never reset, so streams
     * sharing one instance share one limit.
     */
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryCount = 0;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> attempts) {
        return attempts
                .flatMap((Function<Throwable, Flowable<?>>) throwable -> {
                    // Pre-increment makes maxRetries the total number of runs. With maxRetries 3,
                    // failures 1 and 2 are retried and failure 3 is emitted.
                    if (++retryCount < maxRetries) {
                        // When this Flowable emits, the original
                        // Flowable will be retried (i.e. re-subscribed).
                        return Flowable.timer(retryDelayMillis,
                                TimeUnit.MILLISECONDS);
                    }

                    // Max retries hit. Just pass the error along.
                    return Flowable.error(throwable);
                });
    }

}
