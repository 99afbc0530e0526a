/*
 * Builds an X509TrustManager that accepts a certificate chain when either the OS default trust or
 * a key store holding one certificate from a raw resource accepts it. Both delegate trust managers
 * are created lazily on first use. getTrustManager wraps them in CompositeTrustManager, which asks
 * the system manager first and turns to the local one only on CertificateException.
 */
package com.yandex.dalveto.androidapp.network

import android.content.Context
import com.yandex.dalveto.androidapp.R
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Builds a trust manager that accepts certificates trusted either by the OS
 * or by the CA certificate bundled with the app.
 */
class SslTrustManagerFactory(val context: Context) {

    /**
     * Trusts the CA certificate bundled in the app resources
     */
    val localTrustManager by lazy { createLocalTrustManager() }

    /**
     * Will be retrieved from OS
     */
    val systemTrustManager by lazy { SystemSslTrustManagerFactory.getTrustManager() }

    /**
     * Fills an empty in-memory key store with the single bundled certificate. This becomes the
     * only trust anchor of the local trust manager.
     */
    private fun createLocalKeyStore(): KeyStore {
        val keystorePassword = "password".toCharArray()
        val keyStore = newEmptyKeyStore(keystorePassword)
        keyStore.setCertificateEntry("YandexCA", readLocalCertificate(context, R.raw.yandex_ca))
        KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .init(keyStore, keystorePassword)

        return keyStore
    }

    private fun createLocalTrustManager(): X509TrustManager =
        SystemSslTrustManagerFactory.getTrustManager(createLocalKeyStore())

    private fun newEmptyKeyStore(keystorePassword: CharArray): KeyStore =
        KeyStore.getInstance(KeyStore.getDefaultType()).also {
            // A null stream creates an empty store. A KeyStore must be loaded before entries can
            // be set.
            it.load(null, keystorePassword)
        }

    private fun readLocalCertificate(context: Context, resId: Int): Certificate {
        val inputStream = context.resources.openRawResource(resId)
        val certificateFactory = CertificateFactory.getInstance("X.509")
        // use closes the resource stream even when parsing fails. A CertificateException then
        // comes out of the lazy local trust manager.
        return inputStream.use { certificateFactory.generateCertificate(it) }
    }

    /**
     * Each call makes a new wrapper, but every wrapper shares the same two lazy delegates.
     */
    fun getTrustManager(): X509TrustManager = CompositeTrustManager(localTrustManager, systemTrustManager)

    class CompositeTrustManager(
        val local: X509TrustManager,
        val system: X509TrustManager,
    ) : X509TrustManager {
        override fun checkClientTrusted(certificates: Array<out X509Certificate>?, authType: String?) {
            try {
                // Only CertificateException triggers the fallback; other runtime exceptions pass
                // straight through. If the local manager also rejects, its exception is the one
                // thrown.
                system.checkClientTrusted(certificates, authType)
            } catch (e: CertificateException) {
                local.checkClientTrusted(certificates, authType)
            }
        }

        override fun checkServerTrusted(certificates: Array<out X509Certificate>?, authType: String?) {
            try {
                system.checkServerTrusted(certificates, authType)
            } catch (e: CertificateException) {
                local.checkServerTrusted(certificates, authType)
            }
        }

        // System issuers come first, followed by the local ones.
        override fun getAcceptedIssuers(): Array<X509Certificate> =
            system.acceptedIssuers + local.acceptedIssuers
    }
}
