/*
 * Sends a user's rating and optional feedback as a POST to the mobile-app feedback endpoint.
 * buildJson assembles the request body, and sendRx wraps the request as a Completable whose
 * failures are replaced by SEND_FEEDBACK_ERROR.
 */
package com.yandex.dalveto.androidapp.support.feedback;

import android.content.Context;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import io.reactivex.Completable;

import org.json.JSONObject;

@WorkerScope
class FeedbackApiRequests {
    public static final String PATH = "/api/feedback/mobile-app/submit";
    private final Context context;

    public FeedbackApiRequests(Context context) {
        this.context = context;
    }

    /**
     * "stars" is always sent, while "disappointments" and "feedback" are added only for a
     * non-empty Feedback. For example, empty feedback with rate 4 gives {"stars":4}.
     */
    private JSONObject buildJson(Feedback feedback, int rate) {
        JSONUtils.ObjectBuilder builder = new JSONUtils.ObjectBuilder();

        if (!feedback.isEmpty()) {
            builder.put("disappointments", feedback.getDisappointmentsAsJsonArray());
            builder.put("feedback", feedback.getUserFeedback());
        }
        builder.put("stars", rate);

        return builder.build();
    }

    public Completable sendRx(final Feedback feedback, int rate) {
        return new APIRequest.Builder<>()
                .withPath(PATH)
                .withMethod(APIRequest.Method.POST)
                .withData(buildJson(feedback, rate))
                .build(response -> {
                    return response;
                })
                .runRx().ignoreElement().onErrorResumeNext(ApiRequestError.SEND_FEEDBACK_ERROR.wrapCompletable());
    }
}
