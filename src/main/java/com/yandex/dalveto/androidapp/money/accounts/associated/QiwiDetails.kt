/*
 * Wraps a JSON-based account detail with one value, the account number, taken from an existing
 * JSON object or put under its key directly.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated

import org.json.JSONObject

class QiwiDetails : Account.JsonObjectDetails {

    constructor(jsonObj: JSONObject) : super(jsonObj, arrayOf(ACCOUNT_NUMBER))

    val accountNumber: String?
        get() = optString(ACCOUNT_NUMBER)

    constructor(accountNumber: String?) {
        put(ACCOUNT_NUMBER, accountNumber)
    }

    companion object {
        const val ACCOUNT_NUMBER = "accountNumber"
    }
}
