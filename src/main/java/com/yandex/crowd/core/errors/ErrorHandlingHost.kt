package com.yandex.crowd.core.errors

/**
 * An activity that error resolutions (such as a platform services dialog) may be started from.
 */
interface ErrorHandlingHost
