/*
 * Tags outgoing requests with an X-Test-Id header taken from the locally stored TEST_ID config.
 * For each request it blocks until the config update stream gives its first value. The first
 * config's value parts are turned into one string by dropping blank parts, trimming the others and
 * joining them with underscores. The header is added only when that string is not blank. The
 * nested function objects carry out the steps of this mapping.
 */
package com.yandex.dalveto.androidapp.network.testing;

import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig;
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TestingGroupInterceptor implements Interceptor {
    private static final String TESTING_GROUP_ID_HEADER = "X-Test-Id";
    public static final Companion Companion = new Companion(null);
    private final LocalConfigRepository localConfigRepository;

    public TestingGroupInterceptor(LocalConfigRepository localConfigRepository) {
        Intrinsics.checkNotNullParameter(localConfigRepository, "localConfigRepository");
        this.localConfigRepository = localConfigRepository;
    }

    private final Request.Builder addTestingGroupHeader(Request.Builder builder) {
        // blockingGet waits on the thread running the call until the update stream emits or
        // completes; first supplies an empty string if the stream completes without emitting, and
        // the blank check below then skips the header.
        String str = (String) this.localConfigRepository.localConfigsUpdates(LocalConfig.Type.TEST_ID).map(HeaderValueMapper.INSTANCE).first("").blockingGet();
        Intrinsics.checkNotNullExpressionValue(str, "localConfig");
        // The header is added only when the value is not blank, the same check the mapper applies
        // to each part.
        if (!StringsKt.isBlank(str)) {
            // addHeader appends, so an X-Test-Id already on the request is kept alongside this
            // one.
            builder.addHeader(TESTING_GROUP_ID_HEADER, str);
        }
        return builder;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // A new builder is made for every request, so the header reflects the config at the moment
        // each call runs.
        return chain.proceed(addTestingGroupHeader(chain.request().newBuilder()).build());
    }

    /**
     * Has no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Turns the emitted list of configs into the header value; only the first config in the list
     * is used, and an empty list gives an empty string.
     */
    static final class HeaderValueMapper<T, R> implements Function {
        public static final HeaderValueMapper INSTANCE = new HeaderValueMapper();

        @Override
        public Object apply(Object obj) {
            return apply((List) obj);
        }

        public final String apply(List<LocalConfig> lc) {
            Sequence<String> filtered;
            Intrinsics.checkNotNullParameter(lc, "lc");
            LocalConfig localConfig = CollectionsKt.firstOrNull(lc);
            String str = null;
            Sequence<String> valueAsSequence = localConfig != null ? localConfig.getValueAsSequence() : null;
            // A null config or a null value sequence leaves str null, which is returned as an
            // empty string.
            if (!(valueAsSequence == null || (filtered = SequencesKt.filter(valueAsSequence, NotBlankFilter.INSTANCE)) == null)) {
                Sequence<String> trimmed = SequencesKt.map(filtered, TrimFunction.INSTANCE);
                if (trimmed != null) {
                    // Joins with underscores, with no prefix or suffix and a limit of -1, so no
                    // part is cut and the ellipsis never appears; for example, the parts " a ", "
                    // " and "b" give "a_b".
                    str = SequencesKt.joinToString(trimmed, "_", "", "", -1, "...", null);
                }
            }
            return str != null ? str : "";
        }
    }

    /**
     * Filter used before trimming and joining. A part is kept only when it is not blank.
     */
    static final class NotBlankFilter extends Lambda implements Function1 {
        public static final NotBlankFilter INSTANCE = new NotBlankFilter();

        @Override
        public Object invoke(Object obj) {
            return Boolean.valueOf(invoke((String) obj));
        }

        public final boolean invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return !StringsKt.isBlank(it);
        }

        NotBlankFilter() {
            super(1);
        }
    }

    static final class TrimFunction extends Lambda<String> implements Function1<String, String> {
        public static final TrimFunction INSTANCE = new TrimFunction();

        @Override
        public final String invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Removes leading and trailing whitespace, so " a " becomes "a" while spaces inside
            // the text stay.
            return StringsKt.trim(it).toString();
        }

        TrimFunction() {
            super(1);
        }
    }
}
