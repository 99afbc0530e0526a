/*
 * Represents a postpone outcome as one of two cases: another quota value via next, or final
 * assignment counts via finish. consume and flatMap dispatch to the matching callback, and the
 * static consumer and flatMapper wrap them as RxJava Consumer and Function objects so a caller can
 * pass them straight to subscribe or flatMap.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.dtos;

import com.yandex.dalveto.androidapp.task.AssignmentsCount;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class PostponeResult {

    private final AssignmentsCount onFinishCounts;
    private final Integer onNextQuotaValue;

    /**
     * Private so only next and finish build instances; next always sets a non-null quota and a
     * null count, while finish leaves the quota null, which is what selects the finish branch.
     */
    private PostponeResult(Integer onNextQuotaValue, AssignmentsCount onFinishCounts) {
        this.onNextQuotaValue = onNextQuotaValue;
        this.onFinishCounts = onFinishCounts;
    }

    public static Consumer<PostponeResult> consumer(final Consumer<Integer> onNextQuotaConsumer, final Consumer<AssignmentsCount> onFinishConsumer) {
        return new Consumer<PostponeResult>() {
            @Override
            public void accept(PostponeResult o) throws Exception {
                o.consume(onNextQuotaConsumer, onFinishConsumer);
            }
        };
    }

    public static <T, S extends Single<? extends T>> Function<PostponeResult, Single<? extends T>> flatMapper(final Function<Integer, S> onNextQuotaMapper, final Function<AssignmentsCount, S> onFinishMapper) {
        return new Function<PostponeResult, Single<? extends T>>() {
            @Override
            public Single<? extends T> apply(PostponeResult postponeResult) throws Exception {
                return postponeResult.flatMap(onNextQuotaMapper, onFinishMapper);
            }
        };
    }

    public static PostponeResult finish(AssignmentsCount finishCounts) {
        return new PostponeResult(null, finishCounts);
    }

    public static PostponeResult next(int nextQuota) {
        return new PostponeResult(nextQuota, null);
    }

    /**
     * The choice rests only on whether the quota is null, so a finish result with null counts
     * still calls onFinishConsumer with null. Example: next(3) calls onNextQuotaConsumer with 3
     * and never touches onFinishConsumer.
     */
    public void consume(Consumer<Integer> onNextQuotaConsumer, Consumer<AssignmentsCount> onFinishConsumer) throws Exception {
        if (onNextQuotaValue != null) {
            onNextQuotaConsumer.accept(onNextQuotaValue);
        } else {
            onFinishConsumer.accept(onFinishCounts);
        }
    }

    public <T, S extends Single<? extends T>> Single<? extends T> flatMap(Function<Integer, S> onNextQuotaMapper, Function<AssignmentsCount, S> onFinishMapper) throws Exception {
        if (onNextQuotaValue != null) {
            return onNextQuotaMapper.apply(onNextQuotaValue);
        } else {
            return onFinishMapper.apply(onFinishCounts);
        }
    }

}
