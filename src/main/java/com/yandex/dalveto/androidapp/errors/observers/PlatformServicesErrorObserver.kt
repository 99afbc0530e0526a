/*
 * Exposes the core library's PlatformServicesErrorObserver here as an internal alias.
 */
package com.yandex.dalveto.androidapp.errors.observers

internal typealias PlatformServicesErrorObserver = com.yandex.crowd.core.errors.PlatformServicesErrorObserver
