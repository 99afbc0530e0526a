package com.yandex.crowd.core.errors

/**
 * An expected error that analytics logs as acceptable, or not at all when it is ignored.
 */
interface Ignorable {

    val isIgnored: Boolean
        get() = false

    val isNotIgnored: Boolean
        get() = !isIgnored
}
