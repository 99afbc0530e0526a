/*
 * Fetches the /api/env resource as one JSON object through an Rx Single built by the request
 * builder. Any failure is routed into the Single produced by FETCH_ENV_ERROR.wrapSingle.
 */
package com.yandex.dalveto.androidapp.resources;

import android.content.Context;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;

import io.reactivex.Single;

import org.json.JSONObject;

public class EnvApiRequests {

    private static final String PATH = "/api/env";
    private final Context context;

    public EnvApiRequests(Context context) {
        this.context = context;
    }

    public Single<JSONObject> fetch() {
        return new APIRequest.Builder<JSONObject>()
                .withPath(PATH)
                .build(BaseModel.OBJECT_PARSER)
                .runRx()
                .onErrorResumeNext(ApiRequestError.FETCH_ENV_ERROR.wrapSingle());
    }
}
