package com.yandex.dalveto.androidapp.network.testing;

import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;

/**
 * Turns the TEST_ID config list into one header value. An empty result means no header is sent.
 */
final class TestingGroupInterceptor$addTestingGroupHeader$localConfig$1<T, R> implements Function {
    public static final TestingGroupInterceptor$addTestingGroupHeader$localConfig$1 INSTANCE = new TestingGroupInterceptor$addTestingGroupHeader$localConfig$1();

    @Override
    public Object apply(Object obj) {
        return apply((List) obj);
    }

    public final String apply(List<LocalConfig> lc) {
        Sequence<String> filtered;
        Intrinsics.checkNotNullParameter(lc, "lc");
        // A null result here, meaning no config, leads straight to the empty-string fallback.
        LocalConfig localConfig = (LocalConfig) CollectionsKt.firstOrNull(lc);
        String str = null;
        Sequence<String> valueAsSequence = localConfig != null ? localConfig.getValueAsSequence() : null;
        if (!(valueAsSequence == null || (filtered = SequencesKt.filter(valueAsSequence, TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$1.INSTANCE)) == null)) {
            Sequence<String> trimmed = SequencesKt.map(filtered, TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$2.INSTANCE);
            if (trimmed != null) {
                str = SequencesKt.joinToString(trimmed, "_", "", "", -1, "...", null);
            }
        }
        // Every null along the way ends as "", so callers never receive null.
        return str != null ? str : "";
    }
}
