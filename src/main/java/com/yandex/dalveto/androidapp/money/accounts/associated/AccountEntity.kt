/*
 * Plain data holder pairing an account id with its payment system name and details text.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated

data class AccountEntity(
    val id: Long,
    val paymentSystem: String,
    val details: String
)
