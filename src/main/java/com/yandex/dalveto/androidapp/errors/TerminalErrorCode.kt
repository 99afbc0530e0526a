/*
 * Exposes the core ErrorCategory here as TerminalErrorCode.
 */
package com.yandex.dalveto.androidapp.errors

typealias TerminalErrorCode = com.yandex.crowd.core.errors.ErrorCategory
