/*
 * Declares the network calls for task-suite executions placed on a map. Three of them take two
 * latitude/longitude pairs that bound the requested area. The balloon and suggestion calls also
 * take a minimum reward and a list of languages.
 */
package com.yandex.dalveto.androidapp.resources.tasksuite

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon
import com.yandex.dalveto.androidapp.resources.map.balloon.MapLeafBalloon

import java.math.BigDecimal

import io.reactivex.Single

interface TaskSuiteExecutionsApiRequests {
    fun taskSuiteExecutions(
            poolIds: Collection<Long>,
            lat1: Double,
            lon1: Double,
            lat2: Double,
            lon2: Double,
            zoom: Int,
            minReward: BigDecimal,
            langs: List<LanguageId>
    ): Single<List<MapBalloon>>

    /**
     * Loads details for specific suite ids rather than for an area, so it takes no coordinates or
     * zoom.
     */
    fun taskSuiteExecutionDetails(
            taskSuiteIds: Collection<String>,
            ignoreUnavailable: Boolean,
            langs: List<LanguageId>
    ): Single<List<BalloonTaskSuite>>

    /**
     * Returns only ids, with no reward or language filter.
     */
    fun taskSuiteExecutionIdsInArea(
            poolIds: Collection<Long>,
            lat1: Double,
            lon1: Double,
            lat2: Double,
            lon2: Double
    ): Single<List<Long>>

    /**
     * Returns one leaf balloon for a single project and requester, not a list.
     */
    fun taskSuiteExecutionSuggest(
            projectId: Long,
            requesterId: String,
            lat1: Double,
            lon1: Double,
            lat2: Double,
            lon2: Double,
            minReward: BigDecimal,
            langs: List<LanguageId>
    ): Single<MapLeafBalloon>

}
