package com.yandex.dalveto.androidapp.errors.handlers

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import io.reactivex.functions.Consumer

/**
 * Wraps each Kotlin lambda in an RxJava Consumer, so Kotlin callers can pass plain functions.
 * Category keys pass through unchanged.
 */
fun StandardErrorHandlers.handleWithOverrideKt(
    rawError: Throwable,
    overrideHandlers: Map<ErrorCategory, (ErrorEvent) -> Unit>,
    initCause: ExceptionCode?
) {
    this.handleWithOverride(
        rawError,
        overrideHandlers.mapValues { Consumer<ErrorEvent> { event -> it.value(event) } },
        initCause
    )
}
