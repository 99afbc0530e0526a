/*
 * Wraps OkHttpClient.Builder in fluent setters that each return this builder. Every instance
 * starts with 45-second connect, write and read timeouts, set in init; a later timeout call
 * overwrites them. Other settings go straight to the delegate until build.
 */
package com.yandex.dalveto.androidapp.network

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class DalvetoHttpClientBuilder {

    private val delegationBuilder = OkHttpClient.Builder()

    init {
        timeout(45, TimeUnit.SECONDS)
    }

    fun addInterceptor(interceptor: Interceptor): DalvetoHttpClientBuilder {
        delegationBuilder.addInterceptor(interceptor)
        return this
    }

    fun build(): OkHttpClient {
        return delegationBuilder.build()
    }

    fun cache(cache: Cache): DalvetoHttpClientBuilder {
        delegationBuilder.cache(cache)
        return this
    }

    fun sslSocketFactory(
        sslSocketFactory: SSLSocketFactory,
        trustManager: X509TrustManager
    ): DalvetoHttpClientBuilder {
        delegationBuilder.sslSocketFactory(sslSocketFactory, trustManager)
        return this
    }

    /**
     * One value sets all three timeouts; for example, timeout(10, TimeUnit.SECONDS) makes connect,
     * write and read each 10 seconds.
     */
    fun timeout(timeout: Long, timeUnit: TimeUnit): DalvetoHttpClientBuilder {
        delegationBuilder.connectTimeout(timeout, timeUnit)
        delegationBuilder.writeTimeout(timeout, timeUnit)
        delegationBuilder.readTimeout(timeout, timeUnit)
        return this
    }

}
