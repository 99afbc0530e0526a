/*
 * Adapts RxAdapter.doFinally into a two-argument function so it can be passed where
 * CountedStrategy expects a doFinally hook. Every call goes to the adapter given to the
 * constructor.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/* package */ final class DoFinallyReference extends FunctionReference implements Function2 {
    DoFinallyReference(RxAdapter rxAdapter) {
        super(2, rxAdapter);
    }

    /**
     * The name, owner and signature describe the referenced method for Kotlin reflection; invoke
     * does not use them.
     */
    public final String getName() {
        return "doFinally";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(RxAdapter.class);
    }

    public final String getSignature() {
        return "doFinally(Ljava/lang/Object;Lkotlin/jvm/functions/Function0;)Ljava/lang/Object;";
    }

    public final Object invoke(Object p1, Object p2) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        // p1 is the Rx value and p2 the action to run on termination, both forwarded to the
        // adapter unchanged.
        return ((RxAdapter) receiver).doFinally(p1, (Function0) p2);
    }
}
