/*
 * Lets only the latest subscription stay recorded. handle wraps the Rx value with a subscribe hook
 * and a finally hook, and both share the single requestDisposable field. The first subscription is
 * reported as started. Each later one disposes the recorded request and takes its place. A
 * termination clears the record and reports finished, so the next subscription counts as a new
 * start.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function2;

public final class ReplaceStrategy<RxT> extends ReqStrategy<RxT> {
    /**
     * Null when idle; otherwise it holds the Disposable of the most recent subscription.
     */
    private Disposable requestDisposable;
    private final Function2<RxT, Function1<? super Disposable, Unit>, RxT> doOnSubscribe;
    private final Function2<RxT, Function0<Unit>, RxT> doFinally;

    public ReplaceStrategy(Function2<? super RxT, ? super Function1<? super Disposable, Unit>, ? extends RxT> doOnSubscribe,
            Function2<? super RxT, ? super Function0<Unit>, ? extends RxT> doFinally,
            String id) {
        super(id);
        Intrinsics.checkParameterIsNotNull(doOnSubscribe, "doOnSubscribe");
        Intrinsics.checkParameterIsNotNull(doFinally, "doFinally");
        Intrinsics.checkParameterIsNotNull(id, "id");
        this.doOnSubscribe = (Function2<RxT, Function1<? super Disposable, Unit>, RxT>) (Function2) doOnSubscribe;
        // The casts only change the generic view of the same function objects; the hooks are not
        // wrapped or copied.
        this.doFinally = (Function2<RxT, Function0<Unit>, RxT>) (Function2) doFinally;
    }

    public final Function2<RxT, Function1<? super Disposable, Unit>, RxT> getDoOnSubscribe() {
        return this.doOnSubscribe;
    }

    public final Function2<RxT, Function0<Unit>, RxT> getDoFinally() {
        return this.doFinally;
    }

    // A new subscription disposes the running request and takes its place.
    @Override
    public RxT handle(RxT requestSingle) {
        Intrinsics.checkParameterIsNotNull(requestSingle, "requestSingle");
        // doOnSubscribe is applied before doFinally. Values returned by separate handle calls
        // share this instance's field, so subscribing to any of them can replace a request started
        // through another.
        return this.doFinally.invoke(this.doOnSubscribe.invoke(requestSingle, (Function1<? super Disposable, Unit>) new RecordReplacement()), (Function0<Unit>) new RecordFinish());
    }

    private final class RecordReplacement extends Lambda implements Function1 {
        RecordReplacement() {
            super(1);
        }

        @Override
        public Object invoke(Object v1) {
            invoke((Disposable) v1);
            return Unit.INSTANCE;
        }

    /**
     * Example: A subscribes, is reported as started, and is recorded. B then subscribes, so
     * "replaced" is reported, A is disposed, and B becomes the recorded handle.
     */
    public final void invoke(Disposable d) {
        Intrinsics.checkParameterIsNotNull(d, "d");
        // The previous handle gets dispose() before the newcomer is stored, so only the latest
        // subscription stays recorded. The status reported is "replaced", not "started".
        if (ReplaceStrategy.this.requestDisposable != null) {
            reportStatus("replaced");
            Disposable previous = ReplaceStrategy.this.requestDisposable;
            if (previous != null) {
                previous.dispose();
            }
            ReplaceStrategy.this.requestDisposable = d;
            return;
        }
        reportStatus("started");
        ReplaceStrategy.this.requestDisposable = d;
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
        // The null check stops a termination with nothing recorded from logging "finished" a
        // second time.
        if (ReplaceStrategy.this.requestDisposable != null) {
            reportStatus("finished");
            ReplaceStrategy.this.requestDisposable = null;
        }
    }
    }
}
