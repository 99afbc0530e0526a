/*
 * Builds the error body text for DalvetoAppException by walking its cause chain from the exception
 * itself. At each level it appends the non-empty errorBody of an app exception, or the message of
 * any other throwable, and joins the parts with a delimiter.
 */
@file:JvmName("DalvetoAppExceptionKt")

package com.yandex.dalveto.androidapp.errors.exceptions.app

private const val ERROR_BODY_DELIMETER = " : "

/**
 * Returns true only if text was appended. For DalvetoAppException it reads errorBody, not message,
 * because message itself calls extErrorBody and would recurse.
 */
private fun StringBuilder.appendThrowable(
        that: Throwable
) : Boolean =
    if (that is DalvetoAppException) {
        that.errorBody?.let {
            if (it.isNullOrEmpty()) {
                false
            } else {
                append(it)
                true
            }
        } ?: false
    } else {
        that.message?.let {
            if (it.isNullOrEmpty()) {
                false
            } else {
                append(it)
                true
            }
        } ?: false
    }


/**
 * An app exception with body "timeout" whose cause is an IOException with message "reset" gives
 * "timeout : reset", and a chain with no text gives "".
 */
internal fun DalvetoAppException.extErrorBody(): String {
    val builder = StringBuilder()

    var nextCause: Throwable? = this
    while (nextCause != null) {
        val result = builder.appendThrowable(nextCause)

        if (result) {
            builder.append(ERROR_BODY_DELIMETER)
        }

        nextCause = nextCause.cause
    }

    if (builder.isNotEmpty()) {
        // The builder is non-empty only after an append, and every append is followed by a
        // delimiter, so this cuts exactly the trailing " : ".
        builder.delete(builder.length - ERROR_BODY_DELIMETER.length, builder.length)
    }

    return builder.toString()
}
