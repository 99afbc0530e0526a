/*
 * Sends a project rating to the server as a POST and exposes the outcome as a Completable.
 */
package com.yandex.dalveto.androidapp.resources.project.rating;

import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;

import java.util.Locale;

import io.reactivex.Completable;

@WorkerScope
public class RatingGatherAPIRequests {
    /**
     * %d takes the project id, and Locale.ENGLISH keeps its digits ASCII, so project 42 gives
     * /api/feedback/project/42/submit.
     */
    private static final String PATH = "/api/feedback/project/%d/submit";

    /**
     * The constructor is package-private, so code outside this package gets instances through the
     * factory.
     */
    RatingGatherAPIRequests() {
    }

    public Completable submitProjectRating(RatingGatherResult result) {
        // The context field carries the CallPlace constant's name(), so renaming a constant
        // changes what the server receives. The response passes through unchanged and is then
        // dropped by ignoreElement(). Errors are routed through
        // ApiRequestError.SUBMIT_PROJECT_RATING.wrapCompletable().
        return new APIRequest.Builder<>()
                .withPath(String.format(Locale.ENGLISH, PATH, result.getProjectId()))
                .withMethod(APIRequest.Method.POST)
                .withData(new JSONUtils.ObjectBuilder()
                        .put("pool_id", result.getPoolId())
                        .put("context", result.getCallPlace().name())
                        .put("common_grade", result.getCommonGrade())
                        .put("instruction_grade", result.getInstructionsGrade())
                        .put("specification_grade", result.getSpecificationGrade())
                        .put("requester_communication_grade", result.getRequesterCommunicationGrade())
                        .build())
                .build(response -> response)
                .runRx()
                .ignoreElement()
                .onErrorResumeNext(ApiRequestError.SUBMIT_PROJECT_RATING.wrapCompletable());
    }
}
