/*
 * Converts ReceiptStatus to and from fixed integer codes 0 through 7, so a serialized value
 * round-trips to the same enum constant.
 */
package com.yandex.dalveto.androidapp.money.transactions

internal object ReceiptStatusPersistenceConverter {

    /**
     * This is the only code left public, so callers outside this object can refer to the NONE
     * value directly.
     */
    const val NONE = 0

    private const val IN_PROGRESS = 1
    private const val SUCCESS = 2
    private const val ERROR = 3

    private const val CANCEL_IN_PROGRESS = 4
    private const val CANCEL_SUCCESS = 5
    private const val CANCEL_ERROR = 6

    private const val UNKNOWN = 7

    /**
     * The when is exhaustive over the enum, so adding a ReceiptStatus constant fails compilation
     * here until it gets a code.
     */
    fun serialize(status: ReceiptStatus): Int {
        return when (status) {
            ReceiptStatus.NONE -> NONE

            ReceiptStatus.IN_PROGRESS -> IN_PROGRESS
            ReceiptStatus.SUCCESS -> SUCCESS
            ReceiptStatus.ERROR -> ERROR

            ReceiptStatus.CANCEL_IN_PROGRESS -> CANCEL_IN_PROGRESS
            ReceiptStatus.CANCEL_SUCCESS -> CANCEL_SUCCESS
            ReceiptStatus.CANCEL_ERROR -> CANCEL_ERROR

            ReceiptStatus.UNKNOWN -> UNKNOWN
        }
    }

    fun deserialize(status: Int): ReceiptStatus {
        // Unlike the network converter, an unmatched input is an error: 8 or -1 throws
        // IllegalArgumentException instead of yielding UNKNOWN.
        return when (status) {
            NONE -> ReceiptStatus.NONE

            IN_PROGRESS -> ReceiptStatus.IN_PROGRESS
            SUCCESS -> ReceiptStatus.SUCCESS
            ERROR -> ReceiptStatus.ERROR

            CANCEL_IN_PROGRESS -> ReceiptStatus.CANCEL_IN_PROGRESS
            CANCEL_SUCCESS -> ReceiptStatus.CANCEL_SUCCESS
            CANCEL_ERROR -> ReceiptStatus.CANCEL_ERROR

            UNKNOWN -> ReceiptStatus.UNKNOWN

            else -> throw IllegalArgumentException("Unsupported receipt status int: $status")
        }
    }
}
