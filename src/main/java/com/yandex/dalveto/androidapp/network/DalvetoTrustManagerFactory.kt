/*
 * Builds an X509TrustManager that trusts both the platform's default certificate authorities and
 * one extra CA certificate read from a raw resource. The create method makes two trust managers
 * from TrustManagerFactory and passes both to CompositeX509TrustManager. The first is initialised
 * with null, which selects the system default store. The second is initialised with an in-memory
 * key store holding only that certificate.
 */
package com.yandex.dalveto.androidapp.network

import android.content.Context
import com.yandex.dalveto.androidapp.R
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object DalvetoTrustManagerFactory {

    private fun createLocalKeyStore(context: Context): KeyStore {
        val password = "password".toCharArray()
        return KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            // Loading with a null stream creates an empty store, and a KeyStore must be loaded
            // before setCertificateEntry will accept entries.
            load(null, password)

            setCertificateEntry("YandexCA",
                    readCertificate(context, R.raw.yandex_ca))

            val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keyManagerFactory.init(this, password)
        }
    }

    private fun createTrustManager(ks: KeyStore?): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(ks)

        // first throws NoSuchElementException if the factory returns no X509TrustManager.
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    @Throws(CertificateException::class)
    private fun readCertificate(context: Context, certRes: Int): Certificate {
        // use closes the resource stream even when parsing throws CertificateException.
        return context.resources.openRawResource(certRes).use { ca ->
            CertificateFactory.getInstance("X.509").generateCertificate(ca)
        }
    }

    fun create(context: Context): X509TrustManager {
        return CompositeX509TrustManager(
                createTrustManager(null),
                createTrustManager(createLocalKeyStore(context))
        )
    }
}
