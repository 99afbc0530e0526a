/*
 * Error that carries the empty-state reason through a failing stream.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate.errors

import com.yandex.dalveto.androidapp.tasks.emptystate.EmptyStateReason

internal class EmptyStateError(val emptyStateReason: EmptyStateReason) : Throwable()
