/*
 * UI state: loading flag, current reason and an optional verification form URL.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate.presentation

import com.yandex.dalveto.androidapp.tasks.emptystate.EmptyStateReason

data class EmptyScreenState(
    val isLoading: Boolean,
    val reason: EmptyStateReason,
    val verificationScreenUrl: String? = null,
)
