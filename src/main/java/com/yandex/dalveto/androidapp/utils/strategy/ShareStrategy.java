package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.a_2;
import c.e.a.b_2;
import c.p;

import io.b.j.c_2;
import io.b.s;

/**
 * Runs one request at a time. Callers arriving while it runs get its outcome instead of starting
 * another.
 */
public final class ShareStrategy<T, RxT> extends ReqStrategy<RxT> {

    private final b_2<s<T>, RxT> toRxT;
    private final c.e.a.c_2<RxT, c.e.a.c_2<? super T, ? super Throwable, p>, RxT> doOnEvent;
    private final c.e.a.c_2<RxT, a_2<p>, RxT> doFinally;
    private final Object monitor = new Object();
    private c_2<T> subject;

    @SuppressWarnings("unchecked")
    public ShareStrategy(b_2<? super s<T>, ? extends RxT> toRxT,
            c.e.a.c_2<? super RxT, ? super c.e.a.c_2<? super T, ? super Throwable, p>, ? extends RxT> doOnEvent,
            c.e.a.c_2<? super RxT, ? super a_2<p>, ? extends RxT> doFinally,
            String id) {
        super(id);
        this.toRxT = (b_2<s<T>, RxT>) (b_2) toRxT;
        this.doOnEvent = (c.e.a.c_2<RxT, c.e.a.c_2<? super T, ? super Throwable, p>, RxT>) (c.e.a.c_2) doOnEvent;
        this.doFinally = (c.e.a.c_2<RxT, a_2<p>, RxT>) (c.e.a.c_2) doFinally;
    }

    public final b_2<s<T>, RxT> getToRxT() {
        return toRxT;
    }

    public final c.e.a.c_2<RxT, c.e.a.c_2<? super T, ? super Throwable, p>, RxT> getDoOnEvent() {
        return doOnEvent;
    }

    public final c.e.a.c_2<RxT, a_2<p>, RxT> getDoFinally() {
        return doFinally;
    }

    @Override
    public RxT handle(RxT requestSingle) {
        // The check-and-set of subject and both callbacks hold this monitor, so a caller either
        // shares the running request or starts a new one, never both.
        synchronized (monitor) {

            c_2<T> subject = this.subject;

            // The first request runs and forwards its events to the subject;
            // requests arriving while it runs share its result.
            if (subject == null) {
                reportStatus("started");
                c.e.a.c_2<T, Throwable, p> onEvent = (value, error) -> {
                    synchronized (monitor) {
                        c_2<T> current = this.subject;
                        // Null once doFinally has cleared it; events arriving after that are
                        // dropped.
                        if (current != null) {
                            // An error takes precedence over a value; with neither, the request
                            // completed.
                            if (error != null) {
                                current.a(error);
                            } else if (value != null) {
                                current.c_(value);
                            } else {
                                current.c();
                            }
                        }
                    }
                    return p.a;
                };

                RxT preparedRequest = doFinally.invoke(doOnEvent.invoke(requestSingle, onEvent), () -> {
                    synchronized (monitor) {
                        reportStatus("finished");
                        this.subject = null;
                    }
                    return p.a;
                });
                // Set while the monitor is held. The callbacks take the same monitor, so on
                // another thread they wait until it is set.
                this.subject = c_2.h();
                return preparedRequest;
            } else {
                reportStatus("shared");
                // The caller's own request is never subscribed; it gets only the subject's events.
                return toRxT.invoke(subject.e());
            }
        }
    }
}
