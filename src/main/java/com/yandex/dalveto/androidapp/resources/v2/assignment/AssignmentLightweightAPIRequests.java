/*
 * Fetches the lightweight form of assignment executions from the same base path as
 * AssignmentAPIRequestsImpl, always adding lightweight=true. fetchByIdsRx sends every id in one
 * POST to "/search", and fetchOne GETs a single id. Both wrap errors in their own ApiRequestError,
 * report them and emit them again. An empty id collection is answered locally with an empty list
 * and no request.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentLightweight;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import reporting.ErrorReporter;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

import io.reactivex.Single;

@WorkerScope
public class AssignmentLightweightAPIRequests {

    public static final String PATH = "/api/i-v2/assignment-executions";

    AssignmentLightweightAPIRequests() {}

    /**
     * Unlike AssignmentAPIRequestsImpl.fetchByIds there is no paging: all ids go into one
     * {"assignmentIds": [...]} body and "size" is the id count, so 50 ids give size=50; the
     * collection must not be null.
     */
    public Single<List<AssignmentLightweight>> fetchByIdsRx(Collection<String> assignmentIds) {
        if (!assignmentIds.isEmpty()) {
            return new APIRequest.Builder<List<AssignmentLightweight>>()
                    .withPath(PATH + "/search")
                    .withGetParam("lightweight", true)
                    .withGetParam("size", assignmentIds.size())
                    .withMethod(APIRequest.Method.POST)
                    .withData(JSONUtils.singletonObject("assignmentIds", new JSONArray(assignmentIds)))
                    .build(AssignmentLightweight::fromJsonArray)
                    .runRx()
                    .onErrorResumeNext(error -> {
                        final DalvetoAppException errorEvent =
                                ApiRequestError.ASSIGNMENT_LIGHTWEIGHT_FETCH.wrap(error);
                        ErrorReporter.report(errorEvent);
                        return Single.error(errorEvent);
                    });

        } else {
            // No request is made for an empty collection; the Single completes at once with an
            // immutable empty list.
            return Single.just(Collections.emptyList());
        }
    }

    /**
     * GETs "/{id}?lightweight=true" and parses one AssignmentLightweight; any failure is reported
     * as ASSIGNMENT_LIGHTWEIGHT_FETCH_ONE.
     */
    public Single<AssignmentLightweight> fetchOne(final String assignmentId) {
        return new APIRequest.Builder<AssignmentLightweight>()
                .withPath(PATH + "/" + assignmentId)
                .withGetParam("lightweight", true)
                .withMethod(APIRequest.Method.GET)
                .build(AssignmentLightweight::fromJson)
                .runRx()
                .onErrorResumeNext(error -> {
                    final DalvetoAppException errorEvent =
                            ApiRequestError.ASSIGNMENT_LIGHTWEIGHT_FETCH_ONE.wrap(error);
                    ErrorReporter.report(errorEvent);
                    return Single.error(errorEvent);
                });
    }
}
