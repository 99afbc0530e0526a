/*
 * Collapses overlapping requests into one. The first handle call runs its own request and forwards
 * every value, error or completion into a ReplaySubject, while calls made before it finishes
 * receive that subject converted to RxT. One monitor guards the subject across handle and both
 * callbacks, and the finally action clears it so the next call runs afresh.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import io.reactivex.subjects.ReplaySubject;
import io.reactivex.Observable;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function2;

public final class ShareStrategy<T, RxT> extends ReqStrategy<RxT> {

    private final Function1<Observable<T>, RxT> toRxT;
    private final Function2<RxT, Function2<? super T, ? super Throwable, Unit>, RxT> doOnEvent;
    private final Function2<RxT, Function0<Unit>, RxT> doFinally;
    /**
     * Guards subject, since the event and finally callbacks can run on threads other than the one
     * calling handle.
     */
    private final Object monitor = new Object();
    /**
     * Set from a first request's handle call until its finally action runs; whether it is null
     * decides between running and sharing.
     */
    private ReplaySubject<T> subject;

    @SuppressWarnings("unchecked")
    public ShareStrategy(Function1<? super Observable<T>, ? extends RxT> toRxT,
            Function2<? super RxT, ? super Function2<? super T, ? super Throwable, Unit>, ? extends RxT> doOnEvent,
            Function2<? super RxT, ? super Function0<Unit>, ? extends RxT> doFinally,
            String id) {
        super(id);
        this.toRxT = (Function1<Observable<T>, RxT>) (Function1) toRxT;
        this.doOnEvent = (Function2<RxT, Function2<? super T, ? super Throwable, Unit>, RxT>) (Function2) doOnEvent;
        this.doFinally = (Function2<RxT, Function0<Unit>, RxT>) (Function2) doFinally;
    }

    public final Function1<Observable<T>, RxT> getToRxT() {
        return toRxT;
    }

    public final Function2<RxT, Function2<? super T, ? super Throwable, Unit>, RxT> getDoOnEvent() {
        return doOnEvent;
    }

    public final Function2<RxT, Function0<Unit>, RxT> getDoFinally() {
        return doFinally;
    }

    @Override
    public RxT handle(RxT requestSingle) {
        synchronized (monitor) {

            ReplaySubject<T> subject = this.subject;

            // The first request runs and forwards its events to the subject;
            // requests arriving while it runs share its result.
            if (subject == null) {
                reportStatus("started");
                // An error ends the subject with that error, a value is emitted, and both null
                // completes it; events arriving after the subject was cleared are dropped.
                Function2<T, Throwable, Unit> onEvent = (value, error) -> {
                    synchronized (monitor) {
                        ReplaySubject<T> current = this.subject;
                        if (current != null) {
                            if (error != null) {
                                current.onError(error);
                            } else if (value != null) {
                                current.onNext(value);
                            } else {
                                current.onComplete();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                };

                // The finally action wraps the event-forwarding request, so cleanup happens after
                // its events have been forwarded or when it is disposed.
                RxT preparedRequest = doFinally.invoke(doOnEvent.invoke(requestSingle, onEvent), () -> {
                    synchronized (monitor) {
                        reportStatus("finished");
                        ReplaySubject<T> current = this.subject;
                        this.subject = null;
                        // Ends the subject if the request stopped without a terminal event, so
                        // sharing callers are not left waiting.
                        if (current != null && !current.hasComplete() && !current.hasThrowable()) {
                            // A request disposed after one value completes its sharers with that
                            // value; one disposed before any value fails them with a
                            // CancellationException.
                            if (current.hasValue()) {
                                current.onComplete();
                            } else {
                                current.onError(new CancellationException("Request was disposed"));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                });
                // Both callbacks take the monitor, so they cannot run in the gap before this
                // assignment.
                this.subject = ReplaySubject.create();
                return preparedRequest;
            } else {
                reportStatus("shared");
                // hide stops sharers from pushing into the subject, and replay gives late sharers
                // the events already seen.
                return toRxT.invoke(subject.hide());
            }
        }
    }
}
