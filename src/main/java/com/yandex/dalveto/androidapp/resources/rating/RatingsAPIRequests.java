/*
 * Issues the GET request for the current worker's rating chart, sending the chart type as a query
 * parameter and parsing the body with RatingsChart.fromJson bound to that same type.
 */
package com.yandex.dalveto.androidapp.resources.rating;

import android.content.Context;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;

import io.reactivex.Single;

@WorkerScope
public class RatingsAPIRequests {

    private static final String PATH = "/api/users/current/worker/ratings";

    private final Context context;

    public RatingsAPIRequests(Context context) {
        this.context = context;
    }

    /**
     * The enum constant name, such as ABSOLUTE, is sent as is, so renaming a constant changes the
     * request.
     */
    public Single<RatingsChart> fetch(RatingsChart.Type type) {
        return new APIRequest.Builder<RatingsChart>()
                .withPath(PATH)
                .withGetParam("type", type.name())
                .build(data -> RatingsChart.fromJson(type, data))
                .runRx()
                .onErrorResumeNext(ApiRequestError.FETCH_RATINGS_ERROR.wrapSingle());
    }

}
