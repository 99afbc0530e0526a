/*
 * Loads the user's referral data as RxJava Singles: a list of invited-user counts from a paged
 * endpoint, and the referral code. The first page is fetched on the IO scheduler. Its "totalPages"
 * value decides how many more pages to request. All pages are then merged, parsed and flattened
 * into one list. A failed request is replaced by a typed ApiRequestError.
 */
package com.yandex.dalveto.androidapp.support.referral

import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.utils.CollectionUtils
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import org.json.JSONObject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@WorkerScope
class ReferralApiRequests {

    /**
     * Pages are numbered from 0. An error from the request is replaced through
     * FETCH_INVITED_USERS_ERROR.wrapSingle().
     */
    private fun fetchPage(pageNum: Long, pageSize: Long): Single<JSONObject> {
        return APIRequest.Builder<JSONObject>()
                .withPath(FETCH_INVITED_PATH)
                .withMethod(APIRequest.Method.GET)
                .withGetParam("page", pageNum)
                .withGetParam("size", pageSize)
                .build { JSONObject(it) }
                .runRx()
                .onErrorResumeNext(AssignmentErrorType.FETCH_INVITED_USERS_ERROR.wrapSingle())
    }

    /**
     * The first page is reused as Single.just instead of being requested again. For example,
     * totalPages 3 yields the first page plus fetches of pages 1 and 2, while totalPages 0 or 1
     * yields only the first page.
     */
    private fun getPageSingles(firstPage: JSONObject, totalPages: Long): Iterable<Single<JSONObject>>{
        val singles = mutableListOf<Single<JSONObject>>()

        singles.add(Single.just(firstPage))
        for (i in 1 until totalPages) {
            singles.add(fetchPage(i, FETCH_PAGE_SIZE))
        }
        return singles
    }

    /**
     * Each element of the "content" array becomes one InvitedCountItem, in array order.
     */
    private fun parseContent(json: JSONObject): List<InvitedCountItem>{
        val result = mutableListOf<InvitedCountItem>()
        val array = json.optJSONArray("content")
        for (i in 0 until array.length()) {
            result.add(InvitedCountItem.fromJson(array.optJSONObject(i)))
        }
        return result
    }

    /**
     * Single.merge runs the page requests concurrently, and pages are emitted in completion order,
     * not page order. toList gathers one list per page, and flatten joins them into a single list.
     */
    fun fetchInvitedCountByDate(): Single<List<InvitedCountItem>> {
        return fetchPage(0, FETCH_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .flatMap { page ->
                    Single.merge(getPageSingles(page, page.optLong("totalPages")))
                            .map { json -> parseContent(json) }
                            .toList()
                            .map{CollectionUtils.flatten(it)}
                }
    }

    /**
     * The response body is parsed as JSON and only its "code" string is returned. Errors are
     * replaced through FETCH_REFERRAL_CODE_ERROR.
     */
    fun fetchReferralCode(): Single<String>{
            return APIRequest.Builder<String>()
                    .withMethod(APIRequest.Method.GET)
                    .withPath(FETCH_REFERRAL_CODE_PATH)
                    .build { JSONObject(it).getString("code") }
                    .runRx()
                    .onErrorResumeNext(AssignmentErrorType.FETCH_REFERRAL_CODE_ERROR.wrapSingle())
    }

    companion object {
        private const val FETCH_INVITED_PATH = "/api/referral/invited-users"
        private const val FETCH_PAGE_SIZE: Long = 10
        private const val FETCH_REFERRAL_CODE_PATH = "/api/referral/code"
    }
}
