/*
 * Turns a JSON array of per-day income records into DailyIncome values, each holding a parsed date
 * plus the project income items and bonus items parsed from that day's object. The string overload
 * builds a JSONArray and hands it to the JSONArray overload, which calls fromJson for each element
 * and keeps only the non-null results.
 */
package com.yandex.dalveto.androidapp.money.income

import com.yandex.dalveto.androidapp.money.income.data.BonusItem
import com.yandex.dalveto.androidapp.money.income.data.ProjectIncomeItem
import com.yandex.dalveto.androidapp.utils.DateFormatter
import com.yandex.dalveto.androidapp.utils.JSONUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.Date

class DailyIncome private constructor(
    val date: Date,
    val incomeItems: List<ProjectIncomeItem>,
    val bonusItems: List<BonusItem>,

) {

    companion object {

        /**
         * Returns null when the "date" field is absent or DateFormatter cannot parse it, so the
         * caller skips that day; the "assignments" array becomes incomeItems and the "bonuses"
         * array becomes bonusItems.
         */
        private fun fromJson(json: JSONObject): DailyIncome? {
            val date = DateFormatter.parseOrNull(json.optString("date"))
            return if (date != null) {
                val incomeItems = ProjectIncomeItem.fromJsonArray(json.optJSONArray("assignments"))
                val bonusItems = BonusItem.fromJsonArray(json.optJSONArray("bonuses"))
                return DailyIncome(date, incomeItems, bonusItems)
            } else {
                null
            }
        }

        @JvmStatic
        fun fromJsonArray(jsonArray: String?): List<DailyIncome> {
            val jsonArray = JSONUtils.ArrayBuilder(jsonArray).build()
            return fromJsonArray(jsonArray)
        }

        fun fromJsonArray(jsonArray: JSONArray): List<DailyIncome> {
            val dailyIncomeItems: MutableList<DailyIncome> = ArrayList(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                val json = jsonArray.optJSONObject(i)
                fromJson(json)?.let {
                    dailyIncomeItems.add(it)
                }
            }
            return dailyIncomeItems
        }
    }

}
