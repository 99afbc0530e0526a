package com.yandex.dalveto.androidapp.network

import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Helper to obtain an X509TrustManager from the OS defaults or from a given key store
 */
object SystemSslTrustManagerFactory {

    /**
     * A null keyStore makes the factory use the platform's default trust store.
     */
    fun getTrustManager(keyStore: KeyStore? = null): X509TrustManager {
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        // first throws NoSuchElementException if no X509TrustManager is produced.
        return trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }
}
