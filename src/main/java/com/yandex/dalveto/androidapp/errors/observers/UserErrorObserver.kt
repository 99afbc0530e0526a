/*
 * Exposes the core library's UserErrorObserver under this package's name.
 */
package com.yandex.dalveto.androidapp.errors.observers

typealias UserErrorObserver = com.yandex.crowd.core.errors.UserErrorObserver
