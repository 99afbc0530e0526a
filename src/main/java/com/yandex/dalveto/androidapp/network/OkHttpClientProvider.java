/*
 * Builds one OkHttpClient while the provider is being constructed and hands it out through a
 * reactive Single. The client does TLS with the trust manager from SslTrustManagerFactory. It also
 * caches responses on disk and sets connect, write and read timeouts. Two interceptors add a
 * User-Agent and, when one is set locally, a testing-group header. A flavor-specific step may then
 * change the builder before it is built. The client is stored in a SingleSubject, so every caller
 * of requestInstance receives that same instance.
 */
package com.yandex.dalveto.androidapp.network;

import android.content.Context;
import android.os.Build;

import com.yandex.dalveto.androidapp.PurposeFlavorSpecific;
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;
import com.yandex.dalveto.androidapp.network.testing.TestingGroupInterceptor;
import com.yandex.dalveto.androidapp.security.KeyManagerProvider;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.subjects.SingleSubject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpClientProvider {
    private final Context context;
    private final KeyManagerProvider keyManagerProvider;
    private final LocalConfigRepository localConfigRepository;
    /**
     * Holds the one built client; a SingleSubject keeps its success value and replays it to each
     * subscriber, including those that subscribe later.
     */
    private final SingleSubject<OkHttpClient> subject;
    private final SslTrustManagerFactory sslTrustManagerFactory;

    public OkHttpClientProvider(KeyManagerProvider keyManagerProvider, SslTrustManagerFactory sslTrustManagerFactory, Context context, LocalConfigRepository localConfigRepository) {
        Intrinsics.checkNotNullParameter(keyManagerProvider, "keyManagerProvider");
        Intrinsics.checkNotNullParameter(sslTrustManagerFactory, "sslTrustManagerFactory");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localConfigRepository, "localConfigRepository");
        this.keyManagerProvider = keyManagerProvider;
        this.sslTrustManagerFactory = sslTrustManagerFactory;
        this.context = context;
        this.localConfigRepository = localConfigRepository;
        SingleSubject<OkHttpClient> createdSubject = SingleSubject.create();
        Intrinsics.checkNotNullExpressionValue(createdSubject, "SingleSubject.create()");
        this.subject = createdSubject;
        // Single.just evaluates createHttpClient right here, so the whole client, cache included,
        // is built synchronously on the constructing thread before the constructor returns, and
        // any failure while building it is thrown out of the constructor.
        requestClient().subscribeWith(this.subject);
    }

    private final OkHttpClient createHttpClient(KeyManager[] keyManagers) {
        X509TrustManager trustManager = this.sslTrustManagerFactory.getTrustManager();
        SSLSocketFactory createSslSocketFactory = createSslSocketFactory(keyManagers, trustManager);
        // Disk cache in an okhttp folder under the app cache directory, capped at 10485760 bytes,
        // which is 10 × 1024 × 1024, or 10 MiB.
        Cache cache = new Cache(new File(this.context.getCacheDir(), "okhttp"), 10485760L);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.sslSocketFactory(createSslSocketFactory, trustManager);
        builder.cache(cache);
        // Opening a connection may take up to 15 seconds, while each write and each read may take
        // up to 45 seconds.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(45, TimeUnit.SECONDS);
        builder.readTimeout(45, TimeUnit.SECONDS);
        // Interceptors run in the order they are added, so the User-Agent is settled before the
        // testing-group header is handled.
        builder.addInterceptor(UserAgentInterceptor.INSTANCE);
        builder.addInterceptor(new TestingGroupInterceptor(this.localConfigRepository));
        // The flavor hook gets the builder and returns the builder that is built, so whatever it
        // sets becomes part of the final client.
        return PurposeFlavorSpecific.applyProxy(this.context, builder).build();
    }

    private final SSLSocketFactory createSslSocketFactory(KeyManager[] keyManagers, X509TrustManager x509TrustManager) {
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            // The same trust manager goes to the SSL context and to the builder, so the socket
            // factory and OkHttp check certificates with the same manager; a null SecureRandom
            // lets the provider use its default source.
            instance.init(keyManagers, new X509TrustManager[]{x509TrustManager}, null);
            Intrinsics.checkNotNullExpressionValue(instance, "sslContext");
            SSLSocketFactory socketFactory = instance.getSocketFactory();
            Intrinsics.checkNotNullExpressionValue(socketFactory, "sslContext.socketFactory");
            return socketFactory;
        } catch (Throwable throwable) {
            // Checked exceptions from getInstance or init, such as an unsupported protocol or a
            // key management error, are passed on unchanged without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    private final Single<OkHttpClient> requestClient() {
        // Null key managers leave the SSL context on its default key material.
        Single<OkHttpClient> single = Single.just(createHttpClient(null));
        Intrinsics.checkNotNullExpressionValue(single, "Single.just(createHttpClient(null))");
        return single;
    }

    /**
     * hide wraps the subject, so callers can only subscribe and cannot push another client into
     * it.
     */
    public final Single<OkHttpClient> requestInstance() {
        Single<OkHttpClient> hide = this.subject.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "subject.hide()");
        return hide;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class UserAgentInterceptor implements Interceptor {
        private static final String USER_AGENT_HEADER = "User-Agent";
        public static final UserAgentInterceptor INSTANCE = new UserAgentInterceptor();
        /**
         * Built once, when the class loads, from the device's Android release, brand and model.
         */
        private static final String userAgent = "Dalvik/Dalveto/1.34.2 (Linux; Android " + Build.VERSION.RELEASE + "; "
                + Build.BRAND + " " + Build.MODEL + ")";

        private UserAgentInterceptor() {
        }

        @Override // okhttp3.Interceptor
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Request request = chain.request();
            // A User-Agent already set on the request is kept and the request goes on unchanged;
            // only requests without one get the default value.
            if (request.header(USER_AGENT_HEADER) != null) {
                return chain.proceed(request);
            }
            Request.Builder builder = request.newBuilder();
            builder.addHeader(USER_AGENT_HEADER, userAgent);
            return chain.proceed(builder.build());
        }
    }

    /**
     * Adapts a one-argument function object to Function by forwarding apply to invoke.
     */
    static final class FunctionAdapter implements Function {
        private final Function1 function;

        FunctionAdapter(Function1 function) {
            this.function = function;
        }

        @Override
        public final Object apply(Object value) {
            return this.function.invoke(value);
        }
    }
}
