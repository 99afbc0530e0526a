/*
 * Sorts network throwables into ConnectionErrors codes and wraps them in DalvetoConnectException.
 * determineErrorCode searches the whole cause chain for security, timeout, URL and host failures,
 * in that order of priority. It then checks the throwable itself for cancellation and otherwise
 * returns NO_SERVER_CONNECTION.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.network

import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CRLException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import kotlin.reflect.KClass

/**
 * An existing DalvetoConnectException is returned as is, and reqMeta is then ignored.
 */
fun determineConnectError(e: Throwable, reqMeta: String = ""): DalvetoConnectException =
    when (e) {
        is DalvetoConnectException -> e
        else -> DalvetoConnectException(determineErrorCode(e), reqMeta, e)
    }

fun determineErrorCode(e: Throwable): ConnectionErrors = when {
    // Priority follows the order of the branches. A SocketTimeoutException wrapped in an
    // SSLException gives SECURITY_ERROR, because the security check runs first.
    e.causedBy(SSLException::class, CertificateException::class, CertPathValidatorException::class, CRLException::class) ->
        ConnectionErrors.SECURITY_ERROR
    e.causedBy(SocketTimeoutException::class) ->
        ConnectionErrors.TIMEOUT_ERROR
    e.causedBy(MalformedURLException::class) ->
        ConnectionErrors.MALFORMED_URL
    e.causedBy(UnknownHostException::class) ->
        ConnectionErrors.NO_CONNECTION
    // The cancellation checks look only at e and not at its causes. A SocketTimeoutException is an
    // InterruptedIOException, but the timeout branch above claims it first.
    e is IOException && e.message == "Canceled" -> ConnectionErrors.REQUEST_CANCELED
    e is InterruptedIOException || e is InterruptedException -> ConnectionErrors.REQUEST_CANCELED

    else ->
        ConnectionErrors.NO_SERVER_CONNECTION
}

// Checks this throwable and then its whole cause chain against the given types
private fun Throwable.causedBy(vararg cs: KClass<out Throwable>): Boolean {
    for (c in cs) if (c.java.isInstance(this)) return true
    return cause?.causedBy(*cs) ?: false
}
