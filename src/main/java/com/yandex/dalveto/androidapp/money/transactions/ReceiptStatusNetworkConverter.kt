/*
 * Maps receipt status strings received from the server to ReceiptStatus by exact, case-sensitive
 * match.
 */
package com.yandex.dalveto.androidapp.money.transactions

internal object ReceiptStatusNetworkConverter {

    private const val IN_PROGRESS = "IN_PROGRESS"
    private const val SUCCESS = "SUCCESS"
    private const val ERROR = "ERROR"

    private const val CANCEL_IN_PROGRESS = "CANCEL_IN_PROGRESS"
    private const val CANCEL_SUCCESS = "CANCEL_SUCCESS"
    private const val CANCEL_ERROR = "CANCEL_ERROR"

    // Any other server status maps to UNKNOWN
    fun deserialize(status: String): ReceiptStatus {
        // No string maps to NONE, so this never returns it; lowercase "success", for example,
        // falls through to the else branch.
        return when (status) {
            IN_PROGRESS -> ReceiptStatus.IN_PROGRESS
            SUCCESS -> ReceiptStatus.SUCCESS
            ERROR -> ReceiptStatus.ERROR

            CANCEL_IN_PROGRESS -> ReceiptStatus.CANCEL_IN_PROGRESS
            CANCEL_SUCCESS -> ReceiptStatus.CANCEL_SUCCESS
            CANCEL_ERROR -> ReceiptStatus.CANCEL_ERROR

            else -> ReceiptStatus.UNKNOWN
        }
    }
}
