package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.a_2;
import c.e.a.b_2;
import c.e.b.h;
import c.e.b.i;
import c.p;

import io.b.b.c_2;

public final class KeepStrategy<RxT> extends ReqStrategy<RxT> {
    /**
     * Non-null while a request is running. The first subscription sets it and RecordFinish clears
     * it.
     */
    private c_2 requestDisposable;
    private final c.e.a.c_2<RxT, b_2<? super c_2, p>, RxT> doOnSubscribe;
    private final c.e.a.c_2<RxT, a_2<p>, RxT> doFinally;

    public KeepStrategy(c.e.a.c_2<? super RxT, ? super b_2<? super c_2, p>, ? extends RxT> doOnSubscribe,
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

    // While a request is running, new subscriptions are disposed and the running one is kept.
    @Override
    public RxT handle(RxT requestSingle) {
        h.b(requestSingle, "requestSingle");
        return this.doFinally.invoke(this.doOnSubscribe.invoke(requestSingle, new RecordSubscription()), new RecordFinish());
    }

    private final class RecordSubscription extends i implements b_2 {
        RecordSubscription() {
            super(1);
        }

        @Override
        public Object invoke(Object v1) {
            invoke((c_2) v1);
            return p.a;
        }

    public final void invoke(c_2 d) {
        h.b(d, "d");
        // A running request takes priority: the newcomer is reported as "kept" and is not
        // recorded.
        if (KeepStrategy.this.requestDisposable != null) {
            reportStatus("kept");
            d.a();
            return;
        }
        reportStatus("started");
        KeepStrategy.this.requestDisposable = d;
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
        // The null check means repeated finish calls report "finished" only once.
        if (KeepStrategy.this.requestDisposable != null) {
            reportStatus("finished");
            KeepStrategy.this.requestDisposable = null;
        }
    }
    }
}
