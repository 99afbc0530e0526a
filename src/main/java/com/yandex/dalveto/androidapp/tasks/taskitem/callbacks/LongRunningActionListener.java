/*
 * Wraps an Rx source so that start() and end(id) are called around it. create builds an instance
 * from a supplier of ids and a consumer of finished ids. The id returned by start() is kept in a
 * one-element array that the transformer's lambdas share, so end() receives that same id.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.callbacks;

import android.support.annotation.NonNull;

import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.Supplier;

import io.reactivex.SingleTransformer;
import io.reactivex.CompletableTransformer;
import io.reactivex.MaybeTransformer;

public abstract class LongRunningActionListener {
    @NonNull
    public static LongRunningActionListener create(@NonNull Supplier<Integer> startSupplier,
                                                   @NonNull Consumer<Integer> completeConsumer) {
        return new LongRunningActionListener() {
            @Override
            public int start() {
                return startSupplier.get();
            }

            @Override
            public void end(int id) {
                completeConsumer.consume(id);
            }
        };
    }

    public abstract int start();

    public abstract void end(int actionId);

    public CompletableTransformer asCompletableTransformer() {
        // Each call to an as...Transformer method makes its own array, so using one transformer
        // per source keeps ids apart. A transformer reused across overlapping sources would share
        // a single slot.
        int[] uid = new int[1];
        return (src) -> src.c((ignored) -> uid[0] = start())
                .c(() -> end(uid[0]));
    }

    public <T> MaybeTransformer<T, T> asMaybeTransformer() {
        int[] uid = new int[1];
        return (src) -> src.b((ignored) -> uid[0] = start())
                .a(() -> end(uid[0]));
    }

    public <T> SingleTransformer<T, T> asSingleTransformer() {
        int[] uid = new int[1];
        return (src) -> src.a((ignored) -> uid[0] = start())
                .a(() -> end(uid[0]));
    }
}
