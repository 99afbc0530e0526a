/*
 * Wraps network failures in a RuntimeException that carries a ConnectionErrors code, an optional
 * OkHttp request and a multi-line message. Callers create it only through the companion's of
 * factories. Two factories take an explicit code with a URL or a Request. One derives the code by
 * walking the cause chain, and one takes a code and a cause with no request. The derived path
 * tests for security, then timeout, then malformed URL, then cancellation, and falls back to
 * NO_SERVER_CONNECTION.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.network

import com.yandex.dalveto.androidapp.errors.exceptions.trace.TraceCodeException
import okhttp3.Request
import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.security.cert.CRLException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import kotlin.reflect.KClass

class DalvetoConnectionException private constructor(
    override val exceptionCode: ConnectionErrors,
    val request: Request?,
    message: String,
    cause: Throwable?
) : RuntimeException(message, cause), TraceCodeException {

    /**
     * Empty when the exception was built without a request, as the factory taking a code and a
     * cause does.
     */
    val requestUrl: String
        get() = request?.url?.toString() ?: ""

    companion object {
        /**
         * The URL string is parsed by OkHttp's Request.Builder.url, which throws
         * IllegalArgumentException for text that is not an http or https URL, so this factory can
         * itself throw.
         */
        @JvmStatic
        @JvmOverloads
        fun of(
            exceptionCode: ConnectionErrors,
            requestUrl: String,
            cause: Throwable? = null
        ): DalvetoConnectionException =
            of(exceptionCode, buildRequest(requestUrl), cause)

        @JvmStatic
        @JvmOverloads
        fun of(
            exceptionCode: ConnectionErrors,
            request: Request,
            cause: Throwable? = null
        ): DalvetoConnectionException =
            DalvetoConnectionException(exceptionCode, request, buildMessage(exceptionCode, request), cause)

        /**
         * The request defaults to null, and then the message leaves out the req line.
         */
        @JvmStatic
        @JvmOverloads
        fun of(
            cause: Throwable,
            request: Request? = null
        ): DalvetoConnectionException =
            resolveExceptionCode(cause)
                .let { DalvetoConnectionException(it, request, buildMessage(it, request), cause) }

        /**
         * With no request here, requestUrl returns an empty string and the message has only the
         * header and code lines.
         */
        @JvmStatic
        fun of(
            exceptionCode: ConnectionErrors,
            cause: Throwable
        ): DalvetoConnectionException =
            DalvetoConnectionException(exceptionCode, null, buildMessage(exceptionCode), cause)

        /**
         * The first match wins, so a chain holding both an SSLException and a
         * SocketTimeoutException maps to SECURITY_ERROR. NO_CONNECTION and AGREEMENT_ERROR are
         * never produced here.
         */
        private fun resolveExceptionCode(e: Throwable): ConnectionErrors =
            when {
                e.isSecurityError() -> ConnectionErrors.SECURITY_ERROR
                e.isTimeoutError() -> ConnectionErrors.TIMEOUT_ERROR
                e.isMalformedUrlError() -> ConnectionErrors.MALFORMED_URL
                e.isCancelledError() -> ConnectionErrors.REQUEST_CANCELED
                else -> ConnectionErrors.NO_SERVER_CONNECTION
            }

        @Suppress("DEPRECATION")
        private fun buildRequest(url: String): Request =
            Request.Builder()
                .url(url)
                .build()

        /**
         * For TIMEOUT_ERROR with a GET request, the text is three lines: HttpRequestFailed:, code:
         * TIMEOUT_ERROR, and req: [GET <url>].
         */
        private fun buildMessage(
            exceptionCode: ConnectionErrors,
            request: Request? = null
        ): String =
            buildString {
                appendLine("HttpRequestFailed:")
                appendLine("code: $exceptionCode,")

                if (request != null) {
                    append("req: [${request.method} ${request.url}]")
                }
            }


        /**
         * Tests this throwable against every type with isInstance, so subclasses match as well,
         * then recurses into its cause until the cause is null.
         */
        private fun Throwable.causedBy(vararg types: KClass<out Throwable>): Boolean {
            return types.any { it.java.isInstance(this) }
                    || (this.cause?.causedBy(*types) ?: false)
        }

        // Interrupted I/O, or an IOException whose message is "Cancelled"
        private fun Throwable.isCancelledError(): Boolean {
            // The "Cancelled" check reads this throwable's own message, not the message of the
            // cause that matched IOException.
            return (causedBy(InterruptedIOException::class, InterruptedException::class))
                    || (causedBy(IOException::class) && message == "Cancelled")
        }

        private fun Throwable.isMalformedUrlError(): Boolean {
            return causedBy(MalformedURLException::class)
        }

        private fun Throwable.isSecurityError(): Boolean {
            // Any TLS or certificate exception at any depth of the chain counts.
            return causedBy(SSLException::class, CertificateException::class, CertPathValidatorException::class, CRLException::class)
        }

        private fun Throwable.isTimeoutError(): Boolean {
            return causedBy(SocketTimeoutException::class)
        }
    }
}
