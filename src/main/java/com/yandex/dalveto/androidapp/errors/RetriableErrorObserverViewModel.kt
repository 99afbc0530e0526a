/*
 * Exposes the core observer view model under this package's name.
 */
package com.yandex.dalveto.androidapp.errors

typealias RetriableErrorObserverViewModel = com.yandex.crowd.core.errors.RetriableErrorObserverViewModel
