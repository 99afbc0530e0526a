/*
 * Re-exports the shared platform services error handler type under this package.
 */
package com.yandex.dalveto.androidapp.errors.handlers

typealias PlatformServicesErrorHandler = com.yandex.crowd.core.errors.PlatformServicesErrorHandler
