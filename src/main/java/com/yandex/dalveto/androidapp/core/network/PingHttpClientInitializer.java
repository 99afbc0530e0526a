/*
 * Lazily supplies a Single of the OkHttpClient used for pings. It takes the client from
 * OkHttpClientProvider.requestInstance, passes it through a builder obtained from that client,
 * applies three 1500 millisecond settings and builds the result. Because of cache(), the provider
 * is asked only on the first subscription, and every later subscriber receives the same built
 * client. A provider error is cached and replayed the same way.
 */
package com.yandex.dalveto.androidapp.core.network;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.network.OkHttpClientProvider;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

final class PingHttpClientInitializer extends Lambda implements Function0<Single<OkHttpClient>> {
    final OkHttpClientProvider httpClientProvider;

    PingHttpClientInitializer(OkHttpClientProvider provider) {
        super(0);
        this.httpClientProvider = provider;
    }

    @Override
    @NonNull
    public final Single<OkHttpClient> invoke() {
        return this.httpClientProvider.requestInstance().map(new Function<OkHttpClient, OkHttpClient>() {

            @Override
            @NonNull
            public final OkHttpClient apply(@NonNull OkHttpClient client) {
                OkHttpClient.Builder builder = client.y();
                builder.d(1500L, TimeUnit.MILLISECONDS);
                builder.I(1500L, TimeUnit.MILLISECONDS);
                builder.K(1500L, TimeUnit.MILLISECONDS);
                return builder.b();
            }
        }).cache();
    }
}
