/*
 * Checks whether a bind's payloads contain the marker for an expand-state change.
 */
@file:JvmName("TransactionAdapterDelegateKt")

package com.yandex.dalveto.androidapp.money.activities.views.delegates

internal fun List<Any>.hasExpandingChanging() = contains(TransactionViewModel.MESSAGE_EXPANDING_CHANGED)
