/*
 * Lets at most one recorded request run at a time. handle wraps the Rx value with a subscribe hook
 * and a finally hook, and both read and write the single requestDisposable field. The first
 * subscription is recorded and reported as started. Any later subscription that arrives while a
 * record exists is disposed at once and reported as kept. A termination clears the record and
 * reports finished, so the next subscription starts afresh.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function2;

public final class KeepStrategy<RxT> extends ReqStrategy<RxT> {
    /**
     * Null when idle; otherwise it holds the Disposable of the subscription that started the
     * running request.
     */
    private Disposable requestDisposable;
    private final Function2<RxT, Function1<? super Disposable, Unit>, RxT> doOnSubscribe;
    private final Function2<RxT, Function0<Unit>, RxT> doFinally;

    public KeepStrategy(Function2<? super RxT, ? super Function1<? super Disposable, Unit>, ? extends RxT> doOnSubscribe,
            Function2<? super RxT, ? super Function0<Unit>, ? extends RxT> doFinally,
            String id) {
        super(id);
        Intrinsics.checkParameterIsNotNull(doOnSubscribe, "doOnSubscribe");
        Intrinsics.checkParameterIsNotNull(doFinally, "doFinally");
        Intrinsics.checkParameterIsNotNull(id, "id");
        // The casts only change the generic view of the same function objects; the hooks are not
        // wrapped or copied.
        this.doOnSubscribe = (Function2<RxT, Function1<? super Disposable, Unit>, RxT>) (Function2) doOnSubscribe;
        this.doFinally = (Function2<RxT, Function0<Unit>, RxT>) (Function2) doFinally;
    }

    public final Function2<RxT, Function1<? super Disposable, Unit>, RxT> getDoOnSubscribe() {
        return this.doOnSubscribe;
    }

    public final Function2<RxT, Function0<Unit>, RxT> getDoFinally() {
        return this.doFinally;
    }

    // While a request is running, new subscriptions are disposed and the running one is kept.
    @Override
    public RxT handle(RxT requestSingle) {
        Intrinsics.checkParameterIsNotNull(requestSingle, "requestSingle");
        // doOnSubscribe is applied before doFinally, so the finally hook wraps a value that
        // already carries the recording hook. Every value returned by handle shares this
        // instance's field.
        return this.doFinally.invoke(this.doOnSubscribe.invoke(requestSingle, (Function1<? super Disposable, Unit>) new RecordSubscription()), (Function0<Unit>) new RecordFinish());
    }

    private final class RecordSubscription extends Lambda implements Function1 {
        RecordSubscription() {
            super(1);
        }

        @Override
        public Object invoke(Object v1) {
            invoke((Disposable) v1);
            return Unit.INSTANCE;
        }

    public final void invoke(Disposable d) {
        Intrinsics.checkParameterIsNotNull(d, "d");
        // Example: A subscribes, is reported as started, and is recorded. B then subscribes while
        // A is recorded, so B is reported as kept and disposed, and A keeps running.
        if (KeepStrategy.this.requestDisposable != null) {
            reportStatus("kept");
            // Disposing d cancels only the newcomer; the recorded handle is left in place.
            d.dispose();
            return;
        }
        reportStatus("started");
        KeepStrategy.this.requestDisposable = d;
    }
    }

    private final class RecordFinish extends Lambda implements Function0 {
        RecordFinish() {
            super(0);
        }

        @Override
        public Object invoke() {
            finish();
            return Unit.INSTANCE;
        }

    public final void finish() {
        // The null check stops a second termination with nothing recorded from logging "finished"
        // again.
        if (KeepStrategy.this.requestDisposable != null) {
            reportStatus("finished");
            KeepStrategy.this.requestDisposable = null;
        }
    }
    }
}
