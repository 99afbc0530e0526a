/*
 * Configures HTTP calls. A Builder collects optional settings and build passes them to the
 * internal constructor. newCall then wraps each request in a RealCall, handing it this client and
 * a new CallDelegate. Unset settings stay null except the response size limit, and both classes
 * are open, so newCall can be overridden.
 */
package com.yandex.metrica.network

import com.yandex.metrica.network.impl.CallDelegate
import com.yandex.metrica.network.impl.RealCall
import javax.net.ssl.SSLSocketFactory

open class NetworkClient internal constructor(
    val connectTimeout: Int?,
    val readTimeout: Int?,
    val sslSocketFactory: SSLSocketFactory?,
    val useCaches: Boolean?,
    val instanceFollowRedirects: Boolean?,
    maxResponseSize: Int?
) {

    /**
     * A null limit becomes Int.MAX_VALUE, so this field is never null; setting 1024 keeps 1024.
     */
    val maxResponseSize = maxResponseSize ?: Int.MAX_VALUE

    open fun newCall(request: Request): Call {
        // Each call gets its own CallDelegate instance rather than a shared one.
        return RealCall(this, request, CallDelegate())
    }

    override fun toString(): String {
        return "NetworkClient{" +
                "connectTimeout=" + connectTimeout +
                ", readTimeout=" + readTimeout +
                ", sslSocketFactory=" + sslSocketFactory +
                ", useCaches=" + useCaches +
                ", instanceFollowRedirects=" + instanceFollowRedirects +
                ", maxResponseSize=" + maxResponseSize +
                "}"
    }

    /**
     * Each setter stores its value and returns this builder so calls chain; the last call for a
     * setting wins, and since setters take non-null values, a setting cannot be reset to null.
     */
    open class Builder {

        private var connectTimeout: Int? = null
        private var readTimeout: Int? = null
        private var sslSocketFactory: SSLSocketFactory? = null
        private var useCaches: Boolean? = null
        private var instanceFollowRedirects: Boolean? = null
        private var maxResponseSize: Int? = null

        fun setConnectTimeout(connectTimeout: Int) = apply {
            this.connectTimeout = connectTimeout
        }

        fun setReadTimeout(readTimeout: Int) = apply {
            this.readTimeout = readTimeout
        }

        fun setSslSocketFactory(sslSocketFactory: SSLSocketFactory) = apply {
            this.sslSocketFactory = sslSocketFactory
        }

        fun setUseCaches(useCaches: Boolean) = apply {
            this.useCaches = useCaches
        }

        fun setInstanceFollowRedirects(instanceFollowRedirects: Boolean) = apply {
            this.instanceFollowRedirects = instanceFollowRedirects
        }

        fun setMaxResponseSize(maxResponseSize: Int) = apply {
            this.maxResponseSize = maxResponseSize
        }

        fun build(): NetworkClient {
            return NetworkClient(
                connectTimeout,
                readTimeout,
                sslSocketFactory,
                useCaches,
                instanceFollowRedirects,
                maxResponseSize
            )
        }
    }

}
