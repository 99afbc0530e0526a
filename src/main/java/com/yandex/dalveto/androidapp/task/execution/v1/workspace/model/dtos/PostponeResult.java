/*
 * Holds the outcome of a postpone as one of two cases: a quota value from next, or assignment
 * counts from finish. flatMap and consume pick the branch by testing only the quota, so any result
 * built by finish goes to onFinish. flatMapper and consumer wrap those two methods as untyped
 * RxJava functions for use inside operator chains.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.yandex.dalveto.androidapp.task.AssignmentsCount;

import io.reactivex.Single;

public class PostponeResult {
    private final Integer onNextQuotaValue;
    private final AssignmentsCount onFinishCounts;

    /**
     * The lambda casts its input to PostponeResult, so an item of another type fails with a
     * ClassCastException inside the stream.
     */
    public static <T, S extends Single> Function flatMapper(Function<Integer, S> onNext, Function<AssignmentsCount, S> onFinish) {
        return x -> ((PostponeResult) x).flatMap(onNext, onFinish);
    }

    public static Consumer consumer(Consumer<Integer> onNext, Consumer<AssignmentsCount> onFinish) {
        return x -> ((PostponeResult) x).consume(onNext, onFinish);
    }

    private PostponeResult(Integer onNextQuotaValue, AssignmentsCount onFinishCounts) {
        this.onNextQuotaValue = onNextQuotaValue;
        this.onFinishCounts = onFinishCounts;
    }

    /**
     * The int is boxed, so the quota is never null, and even next(0) is routed to onNext.
     */
    public static PostponeResult next(int onNextQuotaValue) {
        return new PostponeResult(onNextQuotaValue, null);
    }

    public static PostponeResult finish(@NonNull AssignmentsCount onFinishCounts) {
        return new PostponeResult(null, onFinishCounts);
    }

    public <T, S extends Single> S flatMap(Function<Integer, S> onNext, Function<AssignmentsCount, S> onFinish) throws Exception {
        // Null here is the only sign of a finish result, and the counts are never checked.
        if (onNextQuotaValue != null) {
            return onNext.apply(onNextQuotaValue);
        } else {
            return onFinish.apply(onFinishCounts);
        }
    }

    public void consume(Consumer<Integer> onNext,
                        Consumer<AssignmentsCount> onFinish) throws Exception {
        if (onNextQuotaValue != null) {
            onNext.accept(onNextQuotaValue);
        } else {
            onFinish.accept(onFinishCounts);
        }
    }

}
