/*
 * Holds one withdrawal transaction as flat fields: amount, payment system and status as Strings,
 * start and end as Long timestamps, optional failure message and code, and an Int receipt status.
 */
package com.yandex.dalveto.androidapp.money.transactions

data class WithdrawTransactionEntity(val id: Long,
                                     val paymentSystem: String,
                                     val account: String,
                                     val amount: String,
                                     val startTimestamp: Long,
                                     val endTimestamp: Long,
                                     val status: String,
                                     val failMessage: String?,
                                     val failMessageCode: String?,
                                     val receiptStatus: Int)
