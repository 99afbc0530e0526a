/*
 * Builds error codes for an exception and for each TraceCodeException found in its cause chain.
 * Every implementer supplies a cause and an exceptionCode. The walk goes from outermost to
 * innermost and steps through causes of other types without adding anything for them.
 * errorCodesWithDomain returns the codes as domain pairs. traceCode joins short codes with "-",
 * and extTraceCode joins "layer:name" codes the same way. If building either string throws, the
 * error is reported and "TRACE-EX-" plus this exception's ext code is returned.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.trace

import com.yandex.crowd.core.errors.ErrorCodeWithDomain
import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import reporting.ErrorReporter as Logger

interface TraceCodeException {

    val cause: Throwable?

    val exceptionCode: ExceptionCode

    /**
     * The domain is the layer code's name and the code is the exception code's name.
     */
    fun getErrorCodeWithDomain(): ErrorCodeWithDomain = ErrorCodeWithDomain(
        exceptionCode.layerCode.name,
        exceptionCode.name
    )

    /**
     * For A (trace), then an IOException, then B (trace), the result is [A's code, B's code]; the
     * list always holds at least this exception's own code.
     */
    fun errorCodesWithDomain(): List<ErrorCodeWithDomain> {
        val codes = mutableListOf(getErrorCodeWithDomain())
        var curCause = cause
        while (curCause != null) {
            if (curCause is TraceCodeException) {
                codes += curCause.getErrorCodeWithDomain()
            }
            curCause = curCause.cause
        }
        return codes
    }

    companion object {

        fun extTraceCode(that: TraceCodeException): String = traceCode(that, TraceCodeException::extCode)

        // Joins the codes of this exception and of every TraceCodeException in its cause chain with "-".
        fun traceCode(that: TraceCodeException, traceFu: (TraceCodeException) -> String): String =
            try {
                val builder = StringBuilder(traceFu(that))
                var curCause = that.cause
                while (curCause != null) {
                    if (curCause is TraceCodeException) {
                        builder.append("-").append(traceFu(curCause))
                    }
                    curCause = curCause.cause
                }
                builder.toString()
            } catch (e: Exception) {
                Logger.report(e, "Error during traceCode building")
                "TRACE-EX-${that.extCode()}"
            }

        fun traceCode(that: TraceCodeException): String = traceCode(that, TraceCodeException::shortCode)
    }

    fun traceCode(): String = Companion.traceCode(this)

    fun extTraceCode(): String = Companion.extTraceCode(this)


    /**
     * The layer's short name and traceCode are joined with no separator, so the boundary between
     * them depends on their formats.
     */
    fun shortCode(): String = "${exceptionCode.layerCode.short.name}${exceptionCode.traceCode}"

    /**
     * With a layer named HT and a code named FOO, this gives "HT:FOO".
     */
    fun extCode(): String = "${exceptionCode.layerCode.name}:${exceptionCode.name}"
}
