/*
 * Holds a selected bank alias, phone number, inn and available-banks string as keyed JSON values,
 * built either from an existing object or from the four values, and read back through typed
 * getters.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated

import com.yandex.dalveto.androidapp.utils.JSONUtils
import json.JsonFieldReader
import org.json.JSONObject

class SBPDetails : Account.JsonObjectDetails {

    constructor(jsonObj: JSONObject) : super(
        jsonObj,
        arrayOf(BANK_ALIAS_FIELD,
        PHONE_NUMBER_FIELD,
        INN_FIELD,
        AVAILABLE_BANKS_FIELD)
    )

    constructor(
        selectedBankAlias: String?,
        phoneNumber: String?,
        inn: String?,
        banks: String?
    ) {
        put(BANK_ALIAS_FIELD, selectedBankAlias)
        put(PHONE_NUMBER_FIELD, phoneNumber)
        put(INN_FIELD, inn)
        put(AVAILABLE_BANKS_FIELD, banks)
    }

    /**
     * Removes the phone number, inn and available-banks entries from the result of copyContent, so
     * of the four known keys only bankAlias remains in the backend payload.
     */
    override fun getBackendJson(): JSONObject
        = JSONUtils.copyContent(this).apply {
            remove(PHONE_NUMBER_FIELD)
            remove(INN_FIELD)
            remove(AVAILABLE_BANKS_FIELD)
        }

    val bankAlias: String? get() = JsonFieldReader.readString(this, BANK_ALIAS_FIELD)

    val phoneNumber: String? get() = JsonFieldReader.readString(this, PHONE_NUMBER_FIELD)

    val inn: String? get() = JsonFieldReader.readString(this, INN_FIELD)

    val banks: String? get() = JsonFieldReader.readString(this, AVAILABLE_BANKS_FIELD)

    companion object {
        const val BANK_ALIAS_FIELD = "bankAlias"
        const val PHONE_NUMBER_FIELD = "phoneNumber"
        const val INN_FIELD = "inn"
        const val AVAILABLE_BANKS_FIELD = "availableBanks"
    }
}
