package com.yandex.dalveto.androidapp.core.rx;

import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A Relay which buffers the values it receives while nobody is subscribed
 * and hands the buffered values over to the next subscriber.
 *
 * @param <T>
 *            the value type
 */
public final class BufferRelay<T> extends Relay<T> {

    /** Shared empty subscriber array. */
    private static final BufferDisposable[] EMPTY_SUBSCRIPTIONS = new BufferDisposable[0];

    /** Represents an empty buffer. */
    private static final Object[] EMPTY_BUFFER = new Object[0];

    /** The array of currently subscribed Observers. */
    private final AtomicReference<BufferDisposable<T>[]> subscribers;

    /** The latest buffer. */
    private final AtomicReference<Object[]> buffer;

    /** The modified counter. */
    private long index;

    /** The read lock for the buffer and index. */
    private final Lock readLock;

    /** The write lock for the buffer and index. */
    private final Lock writeLock;

    /**
     * Constructs a BufferRelay without any initial value. Such an instance
     * can accept values by the {@link #accept(Object)} method only.
     * @param <T> the value type accepted and emitted by the Relay
     * @return the created BufferRelay instance
     */
    public static <T> BufferRelay<T> create() {
        return new BufferRelay<T>();
    }

    /**
     * Constructs a BufferRelay whose buffer initially holds the given items.
     * @param <T> the value type accepted and emitted by this Relay
     * @param items the initial set of items
     * @return the created BufferRelay
     */
    public static <T> BufferRelay<T> createDefault(T[] items) {
        return new BufferRelay<T>(items);
    }

    /**
     * Constructs an empty BufferRelay.
     */
    private BufferRelay() {
        ReadWriteLock lock = new ReentrantReadWriteLock();
        readLock = lock.readLock();
        writeLock = lock.writeLock();
        subscribers = new AtomicReference<BufferDisposable<T>[]>(EMPTY_SUBSCRIPTIONS);
        buffer = new AtomicReference<Object[]>(EMPTY_BUFFER);
    }

    /**
     * Construct a BufferRelay with the given items as its initial values.
     * @param items the array of values, not null
     */
    private BufferRelay(T[] items) {
        this();
        if (items == null) {
            throw new NullPointerException("items = null");
        }
        // The caller's array becomes the buffer as is; accept replaces the buffer with a new array
        // and never writes into this one.
        buffer.lazySet(items);
    }

    /**
     * Atomically adds the given subscriber to the subscribers array.
     * @param ps the subscriber to add
     */
    private void add(BufferDisposable<T> ps) {
        // atomically add the subscriber to the subscribers array
        BufferDisposable<T>[] current;
        // Copy-on-write: a new array is built and swapped in by compareAndSet, and the step is
        // retried if a concurrent add or remove won the race.
        BufferDisposable[] updated;
        do {
            current = subscribers.get();
            int len = current.length;

            updated = new BufferDisposable[len + 1];
            System.arraycopy(current, 0, updated, 0, len);
            updated[len] = ps;
        } while (!subscribers.compareAndSet(current, updated));
    }

    /**
     * Appends the given value to the buffer if no BufferDisposable instance is
     * subscribed.
     * @param subscriberList the current list of subscribers
     * @param value the value to append, not null
     */
    private void appendValue(BufferDisposable<T>[] subscriberList, T value) {
        writeLock.lock();
        try {
            // index counts every accepted value, including ones sent straight to subscribers. A
            // subscriber stores it when it takes the buffer, and emitNext compares against it.
            index++;
            // Values are buffered only when the snapshot taken in accept had no subscribers.
            if (subscriberList.length > 0) {
                return;
            }
            Object[] oldBuffer = buffer.get();
            Object[] newBuffer = new Object[oldBuffer.length + 1];
            System.arraycopy(oldBuffer, 0, newBuffer, 0, oldBuffer.length);
            newBuffer[oldBuffer.length] = value;
            buffer.lazySet(newBuffer);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Tries to remove the given subscriber from the subscribers array atomically.
     * @param ps the subscriber to remove
     */
    private void remove(BufferDisposable<T> ps) {
        // atomically remove the subscriber from the subscribers array
        BufferDisposable[] current;
        BufferDisposable[] updated;
        do {
            current = subscribers.get();
            if (current == EMPTY_SUBSCRIPTIONS) {
                return;
            }

            int len = current.length;
            int j = -1;
            for (int i = 0; i < len; i++) {
                if (current[i] == ps) {
                    j = i;
                    break;
                }
            }
            // The subscriber is already gone, so the array is left untouched.
            if (j < 0) {
                return;
            }
            // Removing the last subscriber restores the shared empty array, so the identity check
            // above holds again.
            if (len == 1) {
                updated = EMPTY_SUBSCRIPTIONS;
            } else {
                updated = new BufferDisposable[len - 1];

                System.arraycopy(current, 0, updated, 0, j);

                System.arraycopy(current, j + 1, updated, j, len - j - 1);
            }
        } while (!subscribers.compareAndSet(current, updated));
    }

    @Override
    public void accept(T value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        // One snapshot decides both cases. If it is empty, the value goes to the buffer for the
        // next subscriber; otherwise only the subscribers in it get the value.
        BufferDisposable<T>[] subscriberList = subscribers.get();
        appendValue(subscriberList, value);

        for (BufferDisposable<T> bs : subscriberList) {
            // index is read again here, after the value was counted. emitNext skips the value for
            // a subscriber whose buffer was taken at this same index.
            bs.emitNext(value, index);
        }
    }

    @Override
    public boolean hasObservers() {
        return subscribers.get().length != 0;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        BufferDisposable<T> subscription = new BufferDisposable<T>(observer, this);
        // onSubscribe runs before add so the observer can dispose synchronously. That early
        // dispose finds nothing to remove, so the check below removes it once added.
        observer.onSubscribe(subscription);

        add(subscription);

        if (subscription.cancelled) {
            remove(subscription);
        } else {
            // The buffer is taken only after add, so values accepted afterwards reach this
            // subscriber through emitNext.
            subscription.emitBuffer();
        }
    }

    /**
     * Wraps the actual subscriber and makes cancellation
     * to remove itself from the current subscribers array.
     *
     * @param <T> the value type
     */
    private static final class BufferDisposable<T> implements Disposable, AppendOnlyLinkedArrayList.NonThrowingPredicate<T> {
        /** The actual observer. */
        final Observer<? super T> downstream;
        /** The state of the BufferRelay that created this. */
        final BufferRelay<T> state;
        /** Set once this subscription is disposed. */
        volatile boolean cancelled;

        /** The relay index at the time the buffer was taken. */
        long index;

        /** Indicates if emitting is in progress. */
        boolean emitting;
        /** Set once the delivery of the buffer has started. */
        boolean next;
        /** Set once values can be emitted directly without synchronization. */
        boolean fastPath;
        /** Values queued while the buffer is being emitted. */
        AppendOnlyLinkedArrayList<T> queue;

        /**
         * Construct a new instance.
         * @param actual the actual observer
         * @param state the state
         */
        BufferDisposable(Observer<? super T> actual, BufferRelay<T> state) {
            this.downstream = actual;
            this.state = state;
        }

        @Override
        public void dispose() {
            // Not atomic, but remove ignores a subscriber that is already gone, so a second
            // dispose is harmless.
            if (!cancelled) {
                cancelled = true;
                state.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        /**
         * Emit the buffered values.
         */
        void emitBuffer() {
            if (cancelled) {
                return;
            }
            Object[] buffered;
            synchronized (this) {
                if (cancelled) {
                    return;
                }

                // the buffer is delivered only once
                if (next) {
                    return;
                }

                Lock readLock = state.readLock;

                readLock.lock();
                try {
                    index = state.index;

                    // Taking the buffer empties it, so the whole backlog goes to this one
                    // subscriber. The read lock keeps index and buffer from changing between the
                    // two reads.
                    buffered = state.buffer.getAndSet(EMPTY_BUFFER);
                } finally {
                    readLock.unlock();
                }
                // While emitting is set, emitNext queues values so they follow the buffered ones
                // in order.
                emitting = buffered != null;
                next = true;
            }

            if (buffered != null) {
                for (Object o : buffered) {
                    test((T) o);
                }

                // the queue may contain further values before it gets unset by the block synchronized above
                emitLoop();
            }
        }

        /**
         * Emit queued up values.
         */
        void emitLoop() {
            // Drains batches until the queue is empty under the lock, then clears emitting so
            // later values go out directly.
            for (;;) {
                if (cancelled) {
                    return;
                }
                AppendOnlyLinkedArrayList<T> q;
                synchronized (this) {
                    q = queue;
                    if (q == null) {
                        emitting = false;
                        return;
                    }
                    queue = null;
                }

                // test always returns false, so every value in the batch is visited.
                q.forEachWhile(this);
            }
        }

        @Override
        public boolean test(T value) {
            if (!cancelled) {
                downstream.onNext(value);
            }
            return false;
        }

        /**
         * Emit the next value or enqueue it.
         * @param value the value to emit, not null
         * @param version the state version
         */
        void emitNext(T value, long version) {
            if (cancelled) {
                return;
            }
            // After the first value has passed the synchronized checks, later values skip the
            // lock.
            if (!fastPath) {
                synchronized (this) {
                    if (cancelled) {
                        return;
                    }
                    if (index == version) {
                        return;
                    }

                    if (emitting) {
                        AppendOnlyLinkedArrayList<T> q = queue;
                        if (q == null) {
                            // The queue grows in segments of 4 values.
                            q = new AppendOnlyLinkedArrayList<T>(4);
                            queue = q;
                        }
                        q.add(value);
                        return;
                    }
                    next = true;
                }
                fastPath = true;
            }

            test(value);
        }
    }
}
