/*
 * Implements a promise that settles once: it starts PENDING and moves a single time to RESOLVED,
 * REJECTED or CANCELED, after which resolve, reject and cancel do nothing. Each then, fail or
 * always call builds a new promise through create, and that promise's initializer registers a
 * success listener and a fail listener on this one. Listeners wait in two lists while this promise
 * is pending, and run at once on the caller's thread if it has already settled. In both cases they
 * run while this promise's lock is held. The static all and allAnyResult methods combine several
 * promises into one.
 */
package com.yandex.dalveto.androidapp.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/*
* Please, note, that this class implementation is primitive. (catching exception, chaining)
*/
@Deprecated
public class Promise<T, E extends Exception> {

    /**
     * Kept in step with mFailListeners: addListeners appends one entry to each list, and both
     * lists are emptied together on settle or cancel.
     */
    private final List<InnerOnSuccessListener<T>> mSuccessListeners = new ArrayList<>();
    private final List<InnerOnFailListener<E>> mFailListeners = new ArrayList<>();

    /**
     * These fields are volatile so that getResult and isCancelled can read without the lock; all
     * writes happen in synchronized methods.
     */
    private volatile State mState = State.PENDING;
    private volatile T mResult;
    private volatile E mError;

    public Promise() {
    }

    public Promise(E exception) {
        reject(exception);
    }

    public Promise(Initializer<T, E> initializer) {
        // The initializer runs synchronously inside the constructor, with resolve and reject bound
        // to this promise, so the promise may settle before the constructor returns.
        initializer.initialize(this::resolve, this::reject);
    }

    public Promise(T result) {
        resolve(result);
    }

    @SuppressWarnings("unchecked")
    private synchronized void addListeners(InnerOnSuccessListener<T> successListener, DefaultInnerOnFailListener<E> failListener) {
        // If the promise has already settled, the matching listener runs right away, so late
        // subscribers still get the outcome.
        if (mState == State.RESOLVED) {
            successListener.onSuccess(mResult);
        } else if (mState == State.REJECTED) {
            failListener.onFail(mError);
        } else if (mState != State.CANCELED) {
            mSuccessListeners.add(successListener);
            mFailListeners.add(failListener);
        }

    }

    public static <T, E extends Exception> Promise<List<T>, E> all(List<? extends Promise<? extends T, E>> promises) {
        return new Promise<>((resolver, rejecter) -> {
            // The combined promise resolves with an empty list here, and the loop below then does
            // not run.
            if (promises.isEmpty()) {
                resolver.resolve(new ArrayList<T>(0));
            }
            // The list is pre-filled with nulls so that each result can be set at its own index,
            // whatever order the promises finish in.
            final List<T> results =
                    Collections.synchronizedList(new ArrayList<>(
                            Collections.<T>nCopies(promises.size(), null)
                    ));
            final AtomicInteger counter = new AtomicInteger(promises.size());
            for (int i = 0; i < promises.size(); i++) {
                final int position = i;
                promises.get(i).then(
                        result -> {
                            results.set(position, result);
                            // For example, if A, B and C finish in the order C, A, B, the counter
                            // goes 3, 2, 1, 0 on B and the list is [a, b, c]. A rejection rejects
                            // the combined promise, and later outcomes are ignored because it is
                            // no longer pending.
                            if (counter.decrementAndGet() == 0) {
                                resolver.resolve(results);
                            }
                        },
                        rejecter::reject
                );
            }
        });
    }

    /**
     * Waits for every promise to settle and never rejects. Each slot holds either that promise's
     * value or its error; for example, the result is [errorX, 5] when the first fails with errorX
     * and the second gives 5.
     */
    public static Promise<Object[], Exception> allAnyResult(final Promise<?, ?>... promises) {
        return new Promise<>((resolver, rejecter) -> {
            if (promises.length == 0) {
                resolver.resolve(new Object[0]);
            }
            final Object[] result = new Object[promises.length];
            final AtomicInteger atomicInteger = new AtomicInteger();
            for (int i = 0; i < promises.length; i++) {
                final int finalI = i;
                promises[i].then(
                        resultItem -> {
                            // The lock makes the array write and the count a single step, so the
                            // last promise to finish sees every slot filled.
                            synchronized (atomicInteger) {
                                result[finalI] = resultItem;
                                if (atomicInteger.incrementAndGet() == promises.length) {
                                    resolver.resolve(result);
                                }
                            }
                        },
                        errorItem -> {
                            synchronized (atomicInteger) {
                                result[finalI] = errorItem;
                                if (atomicInteger.incrementAndGet() == promises.length) {
                                    resolver.resolve(result);
                                }
                            }
                        }
                );
            }
        });
    }

    public static Promise<Object[], Exception> allAnyResultList(final List<? extends Promise<?, ?>> promises) {
        // Copies the list into an array for allAnyResult, keeping its order.
        @SuppressWarnings("unchecked") Promise<?, ?>[] promises_ = new Promise[promises.size()];
        promises_ = promises.toArray(promises_);
        return allAnyResult(promises_);
    }

    private void clear() {
        mSuccessListeners.clear();
        mFailListeners.clear();
    }

    public Promise<T, E> always(OnAnyResultListener onResult) {
        // Both paths call onResult. On success the original result passes through; on failure the
        // derived promise resolves with null instead of rejecting.
        return then(result -> onResult.onResult(),
                error -> {
                    onResult.onResult();
                }
        );
    }

    public <T2, E2 extends E> Promise<T2, E> always(@PromiseWithNullableResult OnAnyResultListenerPromise<T2, E2> listener) {
        // The cast selects the promise-returning then. On success the derived promise follows the
        // promise that onResult returns; on failure onResult is called and the derived promise
        // resolves with null.
        return then((OnSuccessListenerPromise<T, T2, E2>) result ->
                listener.onResult()
                , error -> listener.onResult()
        );
    }

    public synchronized Promise<T, E> cancel() {
        // Only a pending promise can be canceled. Clearing the lists drops the listeners of
        // derived promises, which then never settle.
        if (mState == State.PENDING) {
            mState = State.CANCELED;
            clear();
        }
        return this;
    }

    /**
     * Method to coerce exception, derived from {@link Promise#then(OnSuccessListener)} or {@link Promise#then(OnSuccessListenerPromise)}, to specific exception type.
     * <p>
     * The default implementation does not attempt to perfectly coerce exception, it only performs an unchecked cast.
     */
    @SuppressWarnings("unchecked")
    protected <E2 extends Exception> E2 coerce(Exception error) {
        return (E2) error;
    }

    /**
     * Every chaining method builds its derived promise through this factory, so overriding it
     * changes the type that all of them return.
     */
    protected <T, E extends Exception> Promise<T, E> create(Initializer<T, E> initializer) {
        return new Promise<>(initializer);
    }

    public Promise<T, E> fail(OnFailListener<E> onFailListener) {
        // A success passes through unchanged. A failure goes to onFailListener, and the derived
        // promise then resolves with null.
        return create((resolver, rejecter) -> addListeners(
                resolver::resolve,
                new DefaultInnerOnFailListener<>(resolver, rejecter, onFailListener)
        ));
    }

    public T getResult() {
        // Null while pending, after a rejection or cancel, or when the promise resolved with null.
        return mResult;
    }

    public boolean isCancelled() {
        return mState == State.CANCELED;
    }

    public synchronized Promise<T, E> reject(E error) {
        if (mState == State.PENDING) {
            mError = error;
            mState = State.REJECTED;

            // Listeners run while the lock is held. Clearing the lists afterwards means each
            // listener runs at most once and its reference is dropped.
            for (InnerOnFailListener<E> listener : mFailListeners) {
                listener.onFail(error);
            }
            clear();
        }
        return this;
    }

    public synchronized Promise<T, E> resolve(T result) {
        if (mState == State.PENDING) {
            mResult = result;
            mState = State.RESOLVED;

            for (InnerOnSuccessListener<T> listener : mSuccessListeners) {
                listener.onSuccess(result);
            }

            clear();
        }
        //noinspection unchecked
        return (Promise<T, E>) this;
    }

    public <T2> Promise<T2, E> then(OnSuccessListener<T, T2> onSuccessListener) {
        return then(onSuccessListener, null);
    }

    public <T2> Promise<T2, E> then(OnSuccessListener<T, T2> onSuccessListener, OnFailListener<E> onFailListener) {
        return create((resolver, rejecter) -> addListeners(
                result -> {
                    // The derived promise resolves with the mapped value; for example, x -> x * 2
                    // applied to 3 gives 6.
                    resolver.resolve(onSuccessListener.onSuccess(result));
                },
                new DefaultInnerOnFailListener<>(resolver, rejecter, onFailListener)
        ));
    }

    public <T2, E2 extends E> Promise<T2, E> then(@PromiseWithNullableResult OnSuccessListenerPromise<T, T2, E2> listener) {
        return then(listener, null);
    }

    public <T2, E2 extends E> Promise<T2, E> then(@PromiseWithNullableResult OnSuccessListenerPromise<T, T2, E2> onSuccessListener, OnFailListener<E> onFailListener) {
        return create(new Initializer<T2, E>() {
            @Override
            public void initialize(Resolver<T2> resolver, Rejecter<E> rejecter) {
                addListeners(
                        result -> {
                            // The listener's promise is flattened: its outcome settles the derived
                            // promise.
                            onSuccessListener.onSuccess(result).then(
                                    resolver::resolve,
                                    rejecter::reject
                            );
                        },
                        new DefaultInnerOnFailListener<>(resolver, rejecter, onFailListener)
                );
            }
        });
    }

    public Promise<T, E> then(OnSuccessListenerVoid<T> onSuccessListenerVoid) {
        return then(onSuccessListenerVoid, null);
    }

    public Promise<T, E> then(OnSuccessListenerVoid<T> onSuccessListenerVoid, OnFailListener<E> onFailListener) {
        return create((resolver, rejecter) -> addListeners(
                result -> {
                    onSuccessListenerVoid.onSuccess(result);
                    // The side effect runs first, and then the same result is passed on.
                    resolver.resolve(result);
                },
                new DefaultInnerOnFailListener<>(resolver, rejecter, onFailListener)
        ));
    }

    /* Alias of {@link Promise#then(Promise.OnSuccessListenerVoid)} for java8 lambdas without potential ambiguity between {@link Promise#then(OnSuccessListenerVoid)} and {@link Promise#then(OnSuccessListener)} */
    public Promise<T, E> thenExecute(OnSuccessListenerVoid<T> onSuccessListener) {
        return then(onSuccessListener);
    }

    /* Alias of {@link Promise#then(Promise.OnSuccessListener)} for java8 lambdas without potential ambiguity between {@link Promise#then(OnSuccessListenerVoid)} and {@link Promise#then(OnSuccessListener)} */
    public <T2> Promise<T2, E> thenMap(OnSuccessListener<T, T2> onSuccessListener) {
        return then(onSuccessListener);
    }

    /* Alias of {@link Promise#then(Promise.OnSuccessListenerPromise)} for java8 lambdas without potential ambiguity between {@link Promise#then(OnSuccessListenerVoid)} and {@link Promise#then(OnSuccessListener)} */
    public <T2, E2 extends E> Promise<T2, E> thenPromise(@PromiseWithNullableResult OnSuccessListenerPromise<T, T2, E2> onSuccessListener) {
        return then(onSuccessListener);
    }

    public interface Rejecter<E extends Exception> {
        void reject(E error);
    }

    public interface Resolver<T> {
        void resolve(T result);
    }

    @FunctionalInterface
    public interface Initializer<T, E extends Exception> {

        void initialize(Resolver<T> resolver, Rejecter<E> rejecter);
    }

    public interface OnAnyResultListener {
        void onResult();
    }

    public interface OnAnyResultListenerPromise<T, E extends Exception> {
        Promise<T, E> onResult();
    }

    public interface OnFailListener<E extends Exception> {
        void onFail(E error);
    }

    public interface OnSuccessListener<T, R> {
        R onSuccess(T result);
    }

    public interface OnSuccessListenerPromise<T, T2, E extends Exception> {
        Promise<T2, E> onSuccess(T result);
    }

    public interface OnSuccessListenerVoid<T> {
        void onSuccess(T result);
    }

    @FunctionalInterface
    private interface InnerOnFailListener<E extends Exception> {
        void onFail(E error);
    }

    @FunctionalInterface
    private interface InnerOnSuccessListener<T> {

        void onSuccess(T result);
    }

    private class DefaultInnerOnFailListener<E extends Exception> implements InnerOnFailListener<E> {

        private final Rejecter mRejecter;
        private final Resolver mResolver;
        private final OnFailListener<E> mListener;

        public DefaultInnerOnFailListener(final Resolver resolver, final Rejecter rejecter, final OnFailListener<E> listener) {
            mResolver = resolver;
            mRejecter = rejecter;
            mListener = listener;
        }

        @Override
        public void onFail(E error) {
            try {
                // With no listener, the failure propagates to the derived promise. With a
                // listener, the failure counts as handled and the derived promise resolves with
                // null. If the listener throws, that exception is coerced and rejects the derived
                // promise.
                if (mListener == null) {
                    mRejecter.reject(error);
                } else {
                    mListener.onFail(error);
                    mResolver.resolve(null);
                }
            } catch (Exception e) {
                mRejecter.reject(coerce(e));
            }

        }
    }

    /**
     * Only PENDING can change; the other three states are final.
     */
    private enum State {
        PENDING,
        RESOLVED,
        REJECTED,
        CANCELED
    }

}
