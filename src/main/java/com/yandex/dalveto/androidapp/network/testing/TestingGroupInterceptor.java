package com.yandex.dalveto.androidapp.network.testing;

import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig;
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the X-Test-Id header, taken from the local TEST_ID config, to outgoing requests.
 */
public final class TestingGroupInterceptor implements Interceptor {
    private static final String TESTING_GROUP_ID_HEADER = "X-Test-Id";
    public static final Companion Companion = new Companion(null);
    private final LocalConfigRepository localConfigRepository;

    public TestingGroupInterceptor(LocalConfigRepository localConfigRepository) {
        Intrinsics.checkNotNullParameter(localConfigRepository, "localConfigRepository");
        this.localConfigRepository = localConfigRepository;
    }

    private final Request.Builder addTestingGroupHeader(Request.Builder builder) {
        // Blocks the request thread until the config stream yields. first("") gives an empty
        // string if the stream completes without emitting.
        String str = (String) this.localConfigRepository.localConfigsUpdates(LocalConfig.Type.TEST_ID).map(TestingGroupInterceptor$addTestingGroupHeader$localConfig$1.INSTANCE).first("").blockingGet();
        Intrinsics.checkNotNullExpressionValue(str, "localConfig");
        // The header is added only when the value is not blank, the same check the mapper applies
        // to each part.
        if (!StringsKt.isBlank(str)) {
            builder.addHeader(TESTING_GROUP_ID_HEADER, str);
        }
        return builder;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Every request is rebuilt, even when no header ends up being added.
        return chain.proceed(addTestingGroupHeader(chain.request().newBuilder()).build());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
