/*
 * Retryable and Ignorable error with getters that always report it as retryable and ignored,
 * whatever code, message or cause it holds.
 */
package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Ignorable
import com.yandex.crowd.core.errors.Retryable

class NoSecurityConnectionError(
    code: ErrorCode,
    message: String? = null,
    throwable: Throwable? = null
) :
    ErrorBase(
        code, message, throwable
    ), Retryable, Ignorable {
    /**
     * Constant true, unaffected by the constructor arguments.
     */
    override val retryable: Boolean
        get() = true
    /**
     * Constant true, so no instance is ever reported as not ignored.
     */
    override val isIgnored: Boolean
        get() = true
}
