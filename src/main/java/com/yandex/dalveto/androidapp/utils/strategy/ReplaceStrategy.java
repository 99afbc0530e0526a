package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.a_2;
import c.e.a.b_2;
import c.e.b.h;
import c.e.b.i;
import c.p;

import io.b.b.c_2;

public final class ReplaceStrategy<RxT> extends ReqStrategy<RxT> {
    /**
     * Holds the handle of the latest subscription and stays non-null while a request is in flight.
     */
    private c_2 requestDisposable;
    private final c.e.a.c_2<RxT, b_2<? super c_2, p>, RxT> doOnSubscribe;
    private final c.e.a.c_2<RxT, a_2<p>, RxT> doFinally;

    public ReplaceStrategy(c.e.a.c_2<? super RxT, ? super b_2<? super c_2, p>, ? extends RxT> doOnSubscribe,
            c.e.a.c_2<? super RxT, ? super a_2<p>, ? extends RxT> doFinally,
            String id) {
        super(id);
        h.b(doOnSubscribe, "doOnSubscribe");
        h.b(doFinally, "doFinally");
        h.b(id, "id");
        this.doOnSubscribe = (c.e.a.c_2<RxT, b_2<? super c_2, p>, RxT>) (c.e.a.c_2) doOnSubscribe;
        this.doFinally = (c.e.a.c_2<RxT, a_2<p>, RxT>) (c.e.a.c_2) doFinally;
    }

    public final c.e.a.c_2<RxT, b_2<? super c_2, p>, RxT> getDoOnSubscribe() {
        return this.doOnSubscribe;
    }

    public final c.e.a.c_2<RxT, a_2<p>, RxT> getDoFinally() {
        return this.doFinally;
    }

    // A new subscription disposes the running request and takes its place.
    @Override
    public RxT handle(RxT requestSingle) {
        h.b(requestSingle, "requestSingle");
        return this.doFinally.invoke(this.doOnSubscribe.invoke(requestSingle, new RecordReplacement()), new RecordFinish());
    }

    private final class RecordReplacement extends i implements b_2 {
        RecordReplacement() {
            super(1);
        }

        @Override
        public Object invoke(Object v1) {
            invoke((c_2) v1);
            return p.a;
        }

    public final void invoke(c_2 d) {
        h.b(d, "d");
        // The previous handle gets a() before the newcomer is stored, so only the latest
        // subscription stays recorded. The status reported is "replaced", not "started".
        if (ReplaceStrategy.this.requestDisposable != null) {
            reportStatus("replaced");
            c_2 previous = ReplaceStrategy.this.requestDisposable;
            if (previous != null) {
                previous.a();
            }
            ReplaceStrategy.this.requestDisposable = d;
            return;
        }
        reportStatus("started");
        ReplaceStrategy.this.requestDisposable = d;
    }
    }

    private final class RecordFinish extends i implements a_2 {
        RecordFinish() {
            super(0);
        }

        @Override
        public Object invoke() {
            finish();
            return p.a;
        }

    public final void finish() {
        // The null check limits "finished" to one report per recorded request.
        if (ReplaceStrategy.this.requestDisposable != null) {
            reportStatus("finished");
            ReplaceStrategy.this.requestDisposable = null;
        }
    }
    }
}
