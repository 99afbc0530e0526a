/*
 * Retryable and Ignorable error whose retryable and ignored flags are both fixed to true, whatever
 * code or cause it holds.
 */
package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Ignorable
import com.yandex.crowd.core.errors.Retryable

class NoConnectionError(
    code: ErrorCode,
    message: String? = null,
    throwable: Throwable? = null
) :
    ErrorBase(
        code, message, throwable
    ), Retryable, Ignorable {
    /**
     * Constant true, so every instance reports itself retryable.
     */
    override val retryable: Boolean
        get() = true
    /**
     * Also constant, so every instance is reported as ignored.
     */
    override val isIgnored: Boolean
        get() = true
}
