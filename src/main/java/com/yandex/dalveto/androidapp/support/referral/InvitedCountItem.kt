/*
 * Date and invited-friend count pair built from a JSON object.
 */
package com.yandex.dalveto.androidapp.support.referral

import com.yandex.dalveto.androidapp.utils.DateFormatter
import java.util.Date
import org.json.JSONObject

data class InvitedCountItem(val date: Date, val count: Int) {
    companion object {
        fun fromJson(json: JSONObject): InvitedCountItem {
            // The !! throws NullPointerException when parseOrNull yields null; getInt throws
            // JSONException when count is missing or not an integer.
            val date = DateFormatter.parseOrNull(json.optString("date"))!!
            val count = json.getInt("count")
            return InvitedCountItem(date, count)
        }
    }
}
