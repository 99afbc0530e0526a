package com.yandex.crowd.core.errors

/**
 * Base of the errors that carry an [ErrorCode]. Its trace code is what the user sees in an
 * unknown-error message.
 */
open class BaseError(
    val errorCode: ErrorCode,
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause) {

    val traceCode: String
        get() = errorCode.traceCode

    /**
     * Requests for errors with equal keys are the same question to the user and are answered once.
     */
    open fun getKey(): Any = "${javaClass.name}-$traceCode"

    /**
     * The codes of this error and of every [BaseError] among its causes, nearest first, each under
     * its layer as the domain that analytics tracks it by.
     */
    val errorCodesWithDomain: List<ErrorCodeWithDomain>
        get() = generateSequence<Throwable>(this) { it.cause }
            .filterIsInstance<BaseError>()
            .map { ErrorCodeWithDomain(it.errorCode.layerCode.value, it.traceCode) }
            .toList()
}

typealias ErrorBase = BaseError
