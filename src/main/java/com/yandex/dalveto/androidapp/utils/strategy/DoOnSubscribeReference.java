/*
 * Adapts RxAdapter.doOnSubscribe into a two-argument function so it can be passed where
 * CountedStrategy expects a subscribe hook. Every call goes to the adapter given to the
 * constructor.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/* package */ final class DoOnSubscribeReference extends FunctionReference implements Function2 {
    DoOnSubscribeReference(RxAdapter rxAdapter) {
        super(2, rxAdapter);
    }

    /**
     * The name, owner and signature describe the referenced method for Kotlin reflection; invoke
     * does not use them.
     */
    public final String getName() {
        return "doOnSubscribe";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(RxAdapter.class);
    }

    public final String getSignature() {
        return "doOnSubscribe(Ljava/lang/Object;Lkotlin/jvm/functions/Function1;)Ljava/lang/Object;";
    }

    public final Object invoke(Object p1, Object p2) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        // p1 is the Rx value and p2 the callback that receives the Disposable, both forwarded to
        // the adapter unchanged.
        return ((RxAdapter) receiver).doOnSubscribe(p1, (Function1) p2);
    }
}
