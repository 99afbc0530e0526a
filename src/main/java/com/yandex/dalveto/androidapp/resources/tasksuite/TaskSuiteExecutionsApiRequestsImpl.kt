/*
 * Fetches task-suite-execution data for a rectangular map area from the API and turns the
 * responses into map balloons, task-suite details or pool id lists. Each public method builds an
 * APIRequest, runs it as an Rx Single and replaces any failure with a wrapped ApiRequestError
 * specific to that request. Map balloon responses go through parseMapBalloons, which sends each
 * object to a parser chosen by its "type" field. The companion constants are shared by request
 * building and parsing, so DETAILS_LIMIT is both sent to the server and handed to the
 * indivisible-aggregation parser.
 */
package com.yandex.dalveto.androidapp.resources.tasksuite

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.interactors.toGetParam
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite
import com.yandex.dalveto.androidapp.resources.map.balloon.MapAggregationBalloon
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon
import com.yandex.dalveto.androidapp.resources.map.balloon.MapIndivisibleAggregationBalloon
import com.yandex.dalveto.androidapp.resources.map.balloon.MapLeafBalloon
import com.yandex.dalveto.androidapp.utils.toJsonArray
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Locale
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class TaskSuiteExecutionsApiRequestsImpl : TaskSuiteExecutionsApiRequests {

    /**
     * The area is given by two corner points. maxZoom is sent as true once zoom reaches MAX_ZOOM,
     * so zoom 15 or 16 sends true and zoom 14 sends false.
     */
    override fun taskSuiteExecutions(
        poolIds: Collection<Long>,
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double,
        zoom: Int,
        minReward: BigDecimal,
        langs: List<LanguageId>
    ): Single<List<MapBalloon>> {

        return APIRequest.Builder<List<MapBalloon>>()
            .withPath(PATH)
            .withGetParam("lat1", formatCoord(lat1))
            .withGetParam("lon1", formatCoord(lon1))
            .withGetParam("lat2", formatCoord(lat2))
            .withGetParam("lon2", formatCoord(lon2))
            .withGetParam("zoom", zoom.toLong())
            .withGetParam("maxZoom", zoom >= MAX_ZOOM)
            .withGetParam("taskSuitesWithDetailsLimit", DETAILS_LIMIT.toLong())
            .withGetParam("minAssignmentReward", minReward.toString())
            .withGetParam("userLangs", langs.toGetParam())
            .run {
                // An empty poolIds collection leaves the parameter out entirely instead of sending
                // an empty value.
                if (poolIds.isNotEmpty()) {
                    withGetParam("poolIds", poolIds.joinToString(","))
                } else {
                    this
                }
            }
            .build { parseMapBalloons(it) }
            .runRx()
            .onErrorResumeNext { throwable ->
                val error = if (poolIds.isNotEmpty()) {
                    AssignmentErrorType.FETCH_BALLOONS_BY_ID_ERROR
                } else {
                    AssignmentErrorType.FETCH_BALLOONS_ERROR
                }
                Single.error(error.wrap(throwable))
            }
    }

    override fun taskSuiteExecutionSuggest(
        projectId: Long,
        requesterId: String,
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double,
        minReward: BigDecimal,
        langs: List<LanguageId>
    ): Single<MapLeafBalloon> {
        // Unlike the map query, this request sends no zoom and expects a single JSON object, which
        // is parsed into one leaf balloon.
        return APIRequest.Builder<MapLeafBalloon>()
            .withPath("/api/i-v2/task-suite-executions/next")
            .withGetParam("projectId", projectId)
            .withGetParam("requesterId", requesterId)
            .withGetParam("lat1", formatCoord(lat1))
            .withGetParam("lon1", formatCoord(lon1))
            .withGetParam("lat2", formatCoord(lat2))
            .withGetParam("lon2", formatCoord(lon2))
            .withGetParam("minAssignmentReward", minReward.toString())
            .withGetParam("userLangs", langs.toGetParam())
            .build { json -> MapLeafBalloon.fromJson(JSONObject(json)) }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_TASK_SUITE_EXECUTION_SUGGEST_ERROR.wrapSingle())
    }

    override fun taskSuiteExecutionDetails(
        taskSuiteIds: Collection<String>,
        ignoreUnavailable: Boolean,
        langs: List<LanguageId>
    ): Single<List<BalloonTaskSuite>> {
        // An empty id collection returns an empty list without any network call. Otherwise ids are
        // split into chunks, so 120 ids make three requests of 50, 50 and 20. flatMapSingle merges
        // the chunk results as they complete, so the combined list may not follow input order, and
        // a failure in any chunk fails the whole Single.
        return if (taskSuiteIds.isNotEmpty()) {
            // Details are requested in chunks of 50 ids per request
            Observable.fromIterable(taskSuiteIds.chunked(50))
                .flatMapSingle { ids ->
                    APIRequest
                        .Builder<List<BalloonTaskSuite>>()
                        .withPath("/api/i-v2/task-suite-executions/task-suites-details")
                        .withGetParam("taskSuiteIds", ids.joinToString(","))
                        .withGetParam("ignoreUnavailable", ignoreUnavailable)
                        .withGetParam("userLangs", langs.toGetParam())
                        .build(BalloonTaskSuite.Companion::fromJsonArray)
                        .runRx()
                        .onErrorResumeNext(AssignmentErrorType.FETCH_TASK_SUITES_ERROR.wrapSingle())
                }
                .flatMap { suites -> Observable.fromIterable(suites) }
                .toList()
        } else {
            Single.just(emptyList<BalloonTaskSuite>()).subscribeOn(Schedulers.io())
        }
    }

    override fun taskSuiteExecutionIdsInArea(
        poolIds: Collection<Long>,
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): Single<List<Long>> {
        // This is a PUT whose filter and area travel in a JSON body rather than as query
        // parameters.
        return APIRequest
            .Builder<List<Long>>()
            .withMethod(APIRequest.Method.PUT)
            .withPath("$PATH/pools-in-area")
            .withData(createTaskSuiteExecutionIdsInAreaBody(poolIds, lat1, lon1, lat2, lon2))
            .build { json -> parsePoolIds(json) }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_POOLS_IN_AREA_ERROR.wrapSingle())
    }

    private fun createTaskSuiteExecutionIdsInAreaBody(
        poolIds: Collection<Long>,
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): JSONObject {
        // Coordinates are stored as JSON numbers here, so formatCoord is not applied to them.
        return JSONObject()
            .put("poolIds", poolIds.toJsonArray())
            .put("lat1", lat1)
            .put("lon1", lon1)
            .put("lat2", lat2)
            .put("lon2", lon2)
    }

    /**
     * Locale.ENGLISH keeps the decimal separator a dot whatever the device locale is, and %f
     * writes six decimals, so 55.7558 becomes "55.755800".
     */
    private fun formatCoord(coord: Double) = String.format(Locale.ENGLISH, "%f", coord)

    private fun parseMapBalloons(json: String): List<MapBalloon> {
        // Array entries that are not JSON objects become null through optJSONObject, and
        // mapNotNull drops them together with balloons of unknown type.
        val jsonArray = JSONArray(json)

        return (0 until jsonArray.length())
            .map { jsonArray.optJSONObject(it) }
            .mapNotNull { it?.let(::parseMapBalloon) }
    }

    private fun parseMapBalloon(jsonObj: JSONObject): MapBalloon? {
        // An UNKNOWN type yields null, so the caller skips that balloon instead of failing the
        // whole response.
        return when (MapBalloon.Type.valueOfSafe(jsonObj.optString("type"))) {
            MapBalloon.Type.MAP_AGGREGATION_BALLOON -> MapAggregationBalloon.fromJson(jsonObj)
            // DETAILS_LIMIT is passed here so parsing uses the same limit that was sent as
            // taskSuitesWithDetailsLimit.
            MapBalloon.Type.MAP_INDIVISIBLE_AGGREGATION_BALLOON -> MapIndivisibleAggregationBalloon.fromJson(jsonObj, DETAILS_LIMIT)
            MapBalloon.Type.MAP_LEAF_BALLOON -> MapLeafBalloon.fromJson(jsonObj)
            MapBalloon.Type.UNKNOWN -> null
        }
    }

    private fun parsePoolIds(json: String): List<Long> {
        val jsonArray = JSONArray(json)

        return (0 until jsonArray.length())
            .map { jsonArray.optLong(it) }
    }

    companion object {
        /**
         * Sent as taskSuitesWithDetailsLimit and also used when parsing indivisible aggregation
         * balloons.
         */
        private const val DETAILS_LIMIT = 2
        /**
         * The zoom level at which the maxZoom flag turns true.
         */
        private const val MAX_ZOOM = 15
        private const val PATH = "/api/i-v2/task-suite-executions"
    }
}
