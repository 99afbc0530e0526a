/*
 * Pairs an optional referral code with an optional deeplink, visible only within this file.
 */
package com.yandex.dalveto.androidapp.utils

private data class RefferringParams(
    val referralCode: String?,
    val deeplink: String?
)
