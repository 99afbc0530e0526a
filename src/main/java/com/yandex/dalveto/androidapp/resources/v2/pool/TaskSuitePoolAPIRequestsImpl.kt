/*
 * Builds requests to the task suite pool API with APIRequest.Builder and returns them as RxJava
 * Singles. A single pool comes from a GET on a path keyed by its id, with the languages as a query
 * parameter. Several pools come from one POST to the batch path, with the ids and languages in a
 * JSON body. The response is then checked against the number of distinct ids requested. Each call
 * maps its failures to its own ApiRequestError through wrapSingle.
 */
package com.yandex.dalveto.androidapp.resources.v2.pool

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.interactors.toGetParam
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.utils.toJsonArray
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import org.json.JSONObject
import io.reactivex.Single

class TaskSuitePoolAPIRequestsImpl : TaskSuitePoolAPIRequests {

    companion object {
        private const val PATH = "/api/i-v3/task-suite-pools"
        private const val QUERY_POOL_IDS = "poolIds"
        private const val QUERY_USER_LANGS = "userLangs"
        private const val PATH_BATCH = "/batch"
    }

    /**
     * The body holds two JSON arrays: the pool ids, and the raw value of each language id.
     */
    private fun buildBatchBody(ids: Iterable<Long>, userLangs: List<LanguageId>) = JSONObject().apply {
        put(QUERY_POOL_IDS, ids.toJsonArray())
        put(QUERY_USER_LANGS, userLangs.map { it.value }.toJsonArray())
    }

    private fun checkAllPoolsLoaded(
        poolIdsSet: Set<Long>,
        pools: List<TaskSuitePool>
    ): List<TaskSuitePool> {
        // Only counts are compared, and against distinct ids. Requesting 3, 3 and 5 gives a set of
        // 2, so 2 returned pools pass. Which ids came back is never checked, and extra pools also
        // pass.
        if (pools.size < poolIdsSet.size) {
            throw ErrorEvent(
                AssignmentErrorType.FETCH_POOLS_BY_IDS_ERROR,
                ErrorCategory.DOES_NOT_EXIST,
                IllegalStateException("Server response contains less pools than it was requested for <$poolIdsSet>")
            )
        }

        return pools
    }

    override fun fetchById(poolId: Long, userLangs: List<LanguageId>): Single<TaskSuitePool> {
        return APIRequest
            .Builder<TaskSuitePool>()
            .withPath("$PATH/$poolId")
            .withGetParam(QUERY_USER_LANGS, userLangs.toGetParam())
            .build { TaskSuitePool.fromJson(it) }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_POOLS_BY_ID_ERROR.wrapSingle())
    }

    override fun fetchByIds(
        poolIds: Iterable<Long>,
        userLangs: List<LanguageId>
    ): Single<List<TaskSuitePool>> {
        // Deduplicating here keeps repeated ids out of the body and gives the count check the same
        // set that was sent.
        val poolIdsSet = poolIds.toHashSet()
        return APIRequest
            .Builder<List<TaskSuitePool>>()
            .withPath("$PATH$PATH_BATCH")
            .withMethod(APIRequest.Method.POST)
            .withData(buildBatchBody(poolIdsSet, userLangs))
            .build { response -> TaskSuitePool.fromJsonArray(response).let { checkAllPoolsLoaded(poolIdsSet, it) } }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_POOLS_BY_IDS_ERROR.wrapSingle())
    }
}
