/*
 * Combines two trust managers: each check tries the system manager first and retries with the
 * local one only on a CertificateException, so the local manager's own exception then propagates.
 * The accepted issuers are both lists joined in that order, with duplicates kept.
 */
package com.yandex.dalveto.androidapp.network

import android.annotation.SuppressLint
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

@SuppressLint("CustomX509TrustManager")
class CompositeX509TrustManager(
    private val system: X509TrustManager,
    private val local: X509TrustManager
) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        try {
            system.checkClientTrusted(chain, authType)
        } catch (e: CertificateException) {
            local.checkClientTrusted(chain, authType)
        }
    }

    /**
     * Other exception types thrown by the system manager are not caught, so they skip the local
     * check.
     */
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        try {
            system.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            local.checkServerTrusted(chain, authType)
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = system.acceptedIssuers + local.acceptedIssuers
}
