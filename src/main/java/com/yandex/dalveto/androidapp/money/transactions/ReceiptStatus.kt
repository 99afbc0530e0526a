/*
 * Receipt states: normal flow, cancellation flow, NONE and fallback UNKNOWN.
 */
package com.yandex.dalveto.androidapp.money.transactions

enum class ReceiptStatus {
    NONE,

    IN_PROGRESS,
    SUCCESS,
    ERROR,

    CANCEL_IN_PROGRESS,
    CANCEL_SUCCESS,
    CANCEL_ERROR,

    UNKNOWN
}
