/*
 * Wallet problem details; errorCode and errorStatus may each be null.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

data class WalletIssueInfo(
        val paymentSystem: String,
        val traceCode: String,
        val errorCode: Int?,
        val errorStatus: String?
)
