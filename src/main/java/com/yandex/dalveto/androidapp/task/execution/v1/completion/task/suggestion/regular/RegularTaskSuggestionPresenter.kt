package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent

/**
 * Both the all-assignments and the pool-level exhaustion categories count as exhausted.
 */
internal fun Throwable.isAssignmentsExhaustedError() =
    ErrorEvent.categoryOf(this).let {
        it == ErrorCategory.ALL_ASSIGNMENTS_EXHAUSTED || it == ErrorCategory.POOL_ASSIGNMENTS_EXHAUSTED
    }

/**
 * NOT_FOUND and DOES_NOT_EXIST are treated alike.
 */
internal fun Throwable.isPoolDoesNotExistError() =
    ErrorEvent.categoryOf(this).let {
        it == ErrorCategory.NOT_FOUND || it == ErrorCategory.DOES_NOT_EXIST
    }
