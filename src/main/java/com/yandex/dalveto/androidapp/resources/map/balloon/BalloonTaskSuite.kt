/*
 * Holds one task suite shown in a map balloon, read from JSON and passed between Android
 * components as a Parcelable. The companion turns a JSON object string or array string into
 * org.json values through JSONUtils builders, and every element ends up in fromJson(JSONObject),
 * which uses a default for each absent field. toTaskSuiteData then narrows the suite for the task
 * item layer.
 */
package com.yandex.dalveto.androidapp.resources.map.balloon

import android.os.Parcelable
import json.JsonFieldReader
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import com.yandex.dalveto.androidapp.localization.domain.entities.optLanguageId
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData
import com.yandex.dalveto.androidapp.utils.JSONUtils
import kotlinx.parcelize.Parcelize
import decimal.DecimalConverter
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

@Parcelize
data class BalloonTaskSuite(
    val taskSuiteId: String,
    val poolId: Long,
    val projectId: Long,
    val projectTitle: String,
    val taskSuiteTitle: String,
    val taskSuiteDescription: String,
    val reward: BigDecimal,
    val poolType: PoolType?,
    val lang: LanguageId,
    private val localizedRequesterName: LocalizedString,
    private val averageAcceptancePeriodDays: Double?,
) : Parcelable {

    /**
     * Only the id, title and description carry over; reward, pool, project, language and requester
     * data are left out.
     */
    fun toTaskSuiteData(): TaskSuiteData = TaskSuiteData(
        taskSuiteId,
        taskSuiteTitle,
        taskSuiteDescription,
    )

    companion object {
        fun fromJson(json: String): BalloonTaskSuite {
            return fromJson(JSONUtils.ObjectBuilder(json).build())
        }

        @JvmStatic
        fun fromJsonArray(jsonArray: String): List<BalloonTaskSuite> {
            return fromJsonArray(JSONUtils.ArrayBuilder(jsonArray).build())
        }

        // The list is presized to the array length and filled in index order, so the output order
        // matches the JSON array.
        private fun fromJsonArray(jsonArray: JSONArray): List<BalloonTaskSuite> {
            val result = ArrayList<BalloonTaskSuite>(jsonArray.length())

            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.optJSONObject(i)
                result += fromJson(jsonObject)
            }

            return result
        }

        // poolType stays null when readString gives null for regularSubtype, and lang falls back
        // to LanguageId.UNKNOWN.
        @JvmStatic
        fun fromJson(json: JSONObject): BalloonTaskSuite {
            // The org.json opt getters do not throw on a missing key: strings become empty and the
            // ids become 0. averageAcceptancePeriodDays becomes NaN rather than null, so an absent
            // value still yields a non-null Double.
            return BalloonTaskSuite(
                taskSuiteId = json.optString("taskSuiteId"),
                poolId = json.optLong("poolId"),
                projectId = json.optLong("projectId"),
                projectTitle = json.optString("projectTitle"),
                taskSuiteTitle = json.optString("taskSuiteTitle"),
                taskSuiteDescription = json.optString("taskSuiteDescription"),
                reward = JsonFieldReader.readDecimal(json, "reward", DecimalConverter.DEFAULT),
                poolType = JsonFieldReader.readString(json, "regularSubtype")?.let { PoolType.from(it) },
                localizedRequesterName = LocalizedStringConverter.deserialize(json.optJSONObject("requesterName"), false),
                averageAcceptancePeriodDays = json.optDouble("averageAcceptancePeriodDays"),
                lang = json.optLanguageId("lang", LanguageId.UNKNOWN),
            )
        }
    }
}
