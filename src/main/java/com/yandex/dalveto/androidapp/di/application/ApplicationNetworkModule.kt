/*
 * Dagger module that provides the app-wide networking singletons: one HTTP cache, a trust manager
 * built from the context, a TLS socket factory wrapping that trust manager, and two OkHttp clients
 * that share them. The main client adds authorization, testing-group and user-agent interceptors.
 * The "ping" client adds none, uses a 1500 ms timeout, and is the one handed to the
 * NetworkManager. Dagger resolves the order: trust manager first, then socket factory and cache,
 * then the clients.
 */
package com.yandex.dalveto.androidapp.di.application

import android.content.Context
import android.os.Build

import okhttp3.Cache as HttpCache
import okhttp3.OkHttpClient as HttpClient

import com.yandex.dalveto.androidapp.core.network.MarshmallowNetworkManagerImpl
import com.yandex.dalveto.androidapp.core.network.QNetworkManagerImpl
import com.yandex.dalveto.androidapp.network.DalvetoHttpClientBuilder
import com.yandex.dalveto.androidapp.network.DalvetoTrustManagerFactory
import com.yandex.dalveto.androidapp.network.interceptors.TestingGroupInterceptor
import com.yandex.dalveto.androidapp.network.interceptors.UserAgentInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import authorization.AuthorizationInterceptor

import com.yandex.dalveto.androidapp.core.network.NetworkManager

import dagger.Module
import dagger.Provides

@Module
abstract class ApplicationNetworkModule {

    companion object {

        /**
         * The NetworkManager implementation is chosen by API level: SDK 29 (Q) and above get
         * QNetworkManagerImpl, while SDK 28, for example, falls back to
         * MarshmallowNetworkManagerImpl.
         */
        @Provides
        @JvmStatic
        @Singleton
        fun networkManager(context: Context, @Named("ping") httpClient: HttpClient): NetworkManager =
            if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) QNetworkManagerImpl(context, httpClient)
            else MarshmallowNetworkManagerImpl(context, httpClient)

        @Provides
        @JvmStatic
        @Singleton
        fun basicOkHttpClient(
            cache: HttpCache,
            sslSocketFactory: SSLSocketFactory,
            trustManager: X509TrustManager,
            authorizationInterceptor: AuthorizationInterceptor,
            testingGroupInterceptor: TestingGroupInterceptor,
            userAgentInterceptor: UserAgentInterceptor
        ): HttpClient {
            // Both clients get the same cache instance and the same socket factory and
            // trust-manager pair, so they share one on-disk cache directory.
            return DalvetoHttpClientBuilder()
                .cache(cache)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .addInterceptor(authorizationInterceptor)
                .addInterceptor(testingGroupInterceptor)
                .addInterceptor(userAgentInterceptor)
                .build()
        }

        @Provides
        @JvmStatic
        @Singleton
        @Named("ping")
        fun pingOkHttpClient(
            cache: HttpCache,
            sslSocketFactory: SSLSocketFactory,
            trustManager: X509TrustManager
        ): HttpClient {
            // Leaving out the interceptors means ping requests carry none of the authorization,
            // testing-group or user-agent handling.
            return DalvetoHttpClientBuilder()
                .cache(cache)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .timeout(1500L, TimeUnit.MILLISECONDS)
                .build()
        }

        @Provides
        @JvmStatic
        @Singleton
        fun cache(context: Context): HttpCache {
            // The cache lives in an "okhttp" subdirectory of the app's cache dir, capped at
            // 10,485,760 bytes.
            val cacheDir = File(context.cacheDir, "okhttp")
            // 10 MiB
            val cacheSize = 10 * 1024 * 1024L
            return HttpCache(cacheDir, cacheSize)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun sslSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered, and the null SecureRandom
            // lets JSSE use its default source.
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            return sslContext.socketFactory
        }

        @Provides
        @Singleton
        @JvmStatic
        fun trustManager(context: Context): X509TrustManager {
            return DalvetoTrustManagerFactory.create(context)
        }
    }
}
