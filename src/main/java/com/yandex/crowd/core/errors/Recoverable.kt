package com.yandex.crowd.core.errors

/**
 * An expected error that the app recovers from; it is reported only when it asks to be.
 */
interface Recoverable {

    val isReportable: Boolean
        get() = false
}
