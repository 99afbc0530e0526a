/*
 * Sends a pending bookmark's flags to the server as a PATCH on that project's meta-info endpoint,
 * discarding the response body.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks

import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.PendingBookmark
import com.yandex.dalveto.androidapp.utils.JSONUtils

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType

import io.reactivex.Completable

class BookmarksApiRequestsImpl : BookmarksApiRequests {

    override fun update(pendingBookmark: PendingBookmark): Completable {
        // Both bookmarked and ignored are sent on every call, so one request carries the project's
        // full state; any failure resumes with UPDATE_BOOKMARKS_ERROR's wrapped Completable.
        return APIRequest.Builder<String>()
                .withPath("/api/user-settings/projects/${pendingBookmark.projectId}/meta-info")
                .withMethod(APIRequest.Method.PATCH)
                .withData(JSONUtils.ObjectBuilder()
                        .put("bookmarked", pendingBookmark.isBookmarked)
                        .put("ignored", pendingBookmark.isIgnored)
                        .build())
                .build { it }
                .runRx()
                .ignoreElement()
                .onErrorResumeNext(AssignmentErrorType.UPDATE_BOOKMARKS_ERROR.wrapCompletable())
    }
}
