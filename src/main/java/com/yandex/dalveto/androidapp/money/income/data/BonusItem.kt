/*
 * Builds bonus entries from a JSON array and resolves their texts only when asked, through a
 * LocalizationService passed to each getter. fromJsonArray is the public entry: it walks the array
 * and hands each element to the private fromJson, which reads the date, requester, title, message
 * and the "amount" field. The title, message and requester name stay as LocalizedString values
 * inside the item, so nothing is localized until a getter runs.
 */
package com.yandex.dalveto.androidapp.money.income.data

import collections.CollectionSizes
import json.JsonFieldReader
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.utils.DateFormatter
import decimal.DecimalConverter
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Date

/**
 * Only date and income are public, so the localized texts can be read only through the getters
 * below.
 */
class BonusItem(
        val date: Date,
        private val lightweightRequesterInfo: LightweightRequesterInfo,
        private val title: LocalizedString,
        private val message: LocalizedString,
        val income: BigDecimal
) {

    fun getLocalizedTitle(localizationService: LocalizationService): String {
        return localizationService.localize(title)
    }

    fun getLocalizedMessage(localizationService: LocalizationService): String {
        return localizationService.localize(message)
    }

    fun getLocalizedRequesterName(localizationService: LocalizationService): String {
        return localizationService.localize(lightweightRequesterInfo.name)
    }

    companion object {

        // Items without a parseable date are skipped.
        private fun fromJson(json: JSONObject): BonusItem? {
            val date = DateFormatter.parseOrNull(json.optString("date")) ?: return null

            return BonusItem(
                    date = date,
                    lightweightRequesterInfo = LightweightRequesterInfo.fromJson(json.optJSONObject("requester")),
                    title = LocalizedStringConverter.deserialize(json.optJSONObject("title"), false),
                    message = LocalizedStringConverter.deserialize(json.optJSONObject("message"), false),
                    income = JsonFieldReader.readDecimal(json, "amount", DecimalConverter.DEFAULT)
            )
        }

        fun fromJsonArray(jsonArray: JSONArray?): List<BonusItem> {
            if (jsonArray == null) {
                // A null array gives an empty list rather than null, so callers need no null
                // check.
                return CollectionSizes.emptyList()
            }

            // The array length is an upper bound on capacity, because entries whose date fails to
            // parse are dropped.
            val result = ArrayList<BonusItem>(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                fromJson(jsonArray.optJSONObject(i))?.let {
                    result.add(it)
                }
            }

            return result
        }
    }
}
