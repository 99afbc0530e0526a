/*
 * Brackets reactive work with a start/end pair: start() yields an int token when a subscription
 * begins, and end(token) gets that same token back once the stream terminates or is disposed.
 * Implementations come from subclasses or from create() and empty(). The four as*Transformer
 * methods attach the same doOnSubscribe/doFinally hooks to Completable, Maybe, Observable and
 * Single streams.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions;

import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.Supplier;

import io.reactivex.CompletableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;

public abstract class LongRunningActionListener {

    /**
     * Adapts two callbacks. The Integer from onStart is unboxed, so a null from it throws
     * NullPointerException inside start().
     */
    public static LongRunningActionListener create(Supplier<Integer> onStart, Consumer<Integer> onEnd) {
        return new LongRunningActionListener() {
            @Override
            public int start() {
                return onStart.get();
            }

            @Override
            public void end(int token) {
                onEnd.consume(token);
            }
        };
    }

    /**
     * No-op listener: the token is always 0 and end ignores it.
     */
    public static LongRunningActionListener empty() {
        return new LongRunningActionListener() {
            @Override
            public int start() {
                return 0;
            }

            @Override
            public void end(int token) {

            }
        };
    }

    public abstract int start();

    public abstract void end(int token);

    /**
     * doFinally runs once after completion, error or disposal, so end receives the token stored at
     * subscribe time. The array slot belongs to this transformer instance and is shared by every
     * stream composed with it.
     */
    public CompletableTransformer asCompletableTransformer() {
        // Holds the value returned by start() until it is passed to end()
        int[] startValue = new int[1];
        return completable -> completable
                .doOnSubscribe(disposable -> startValue[0] = start())
                .doFinally(() -> end(startValue[0]));
    }

    public <T> MaybeTransformer<T, T> asMaybeTransformer() {
        int[] startValue = new int[1];
        return maybe -> maybe
                .doOnSubscribe(disposable -> startValue[0] = start())
                .doFinally(() -> end(startValue[0]));
    }

    public <T> ObservableTransformer<T, T> asObservableTransformer() {
        int[] startValue = new int[1];
        return upstream -> upstream
                .doOnSubscribe(disposable -> startValue[0] = start())
                .doFinally(() -> end(startValue[0]));
    }

    public <T> SingleTransformer<T, T> asSingleTransformer() {
        int[] startValue = new int[1];
        return upstream -> upstream
                .doOnSubscribe(disposable -> startValue[0] = start())
                .doFinally(() -> end(startValue[0]));
    }

}
