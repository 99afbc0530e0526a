/*
 * Builds the two achievement REST calls on one shared badges path. One is a GET that fetches
 * achievements grouped by category, filtered by two flags; the other is a PATCH that marks the
 * given awards as read. Each returns an Rx type whose errors are routed through its own
 * ApiRequestError wrapper.
 */
package com.yandex.dalveto.androidapp.achievements.data

import io.reactivex.Completable
import io.reactivex.Single

import com.yandex.dalveto.androidapp.achievements.data.converters.CategorizedAchievementConverter
import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement
import com.yandex.dalveto.androidapp.achievements.domain.entities.Category
import com.yandex.dalveto.androidapp.achievements.domain.gateways.AchievementsApiRequests
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.utils.JSONUtils

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError

import org.json.JSONArray
import org.json.JSONObject

class AchievementsApiRequestsImpl : AchievementsApiRequests {
    /**
     * A body that is not a JSON object makes the JSONObject constructor throw JSONException before
     * any conversion happens.
     */
    private fun parseCategorizedAchievements(jsonString: String): Map<Category, List<Achievement>> {
        val json = JSONObject(jsonString)

        return CategorizedAchievementConverter.convert(json)
    }

    /**
     * Both flags go out as query parameters next to a fixed png format; for example,
     * fetchAchievements(true, false) sends awardedOnly=true&unreadOnly=false&format=png.
     */
    override fun fetchAchievements(awardedOnly: Boolean, unreadOnly: Boolean): Single<Map<Category, List<Achievement>>> {
        return APIRequest.Builder<Map<Category, List<Achievement>>>()
            .withPath(PATH)
            .withMethod(APIRequest.Method.GET)
            .withGetParam("awardedOnly", awardedOnly)
            .withGetParam("unreadOnly", unreadOnly)
            .withGetParam("format", "png")
            .build { parseCategorizedAchievements(it) }
            .runRx()
            .onErrorResumeNext(ApiRequestError.FETCH_ACHIEVEMENTS_ERROR.wrapSingle())
    }

    /**
     * For ids [a, b] the body is {unread: false, userBadgeIds: [a, b]}; an empty list still sends
     * a PATCH with an empty array. The raw response text is dropped by ignoreElement, so only
     * success or failure is reported.
     */
    override fun postAwardRead(awardIds: List<String>): Completable {
        val data = JSONUtils.ObjectBuilder()
            .put("unread", false)
            .put("userBadgeIds", JSONArray(awardIds))
            .build()

        return APIRequest.Builder<String>()
            .withPath(PATH)
            .withMethod(APIRequest.Method.PATCH)
            .withData(data)
            .build { it }
            .runRx()
            .ignoreElement()
            .onErrorResumeNext(ApiRequestError.AWARD_READ_EVENT_ERROR.wrapCompletable())
    }

    companion object {
        private const val PATH = "/api/badges/"
    }
}
