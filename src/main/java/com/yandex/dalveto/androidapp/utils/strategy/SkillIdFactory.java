/*
 * Turns a skill key into a strategy id by adding a fixed prefix, so key "42" becomes
 * "fetch_skill_by_id: 42" and each key gets its own item strategy.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* package */ final class SkillIdFactory extends Lambda<String> implements Function1<String,String> {
    public static final SkillIdFactory INSTANCE = new SkillIdFactory();

    SkillIdFactory() {
        super(1);
    }

    public final String invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return "fetch_skill_by_id: " + it;
    }
}
