/*
 * Fetches the worker's tax identification info with a GET request and turns the response body into
 * a TaxesInfo holding only its status string.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.taxes;

import android.content.Context;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import io.reactivex.Single;

import org.json.JSONObject;

@WorkerScope
public class TaxesInfoApiRequests {
    private static final String PATH = "/api/fiscal-identification/workers/current/identification-info";
    private static final String FIELD_STATUS = "status";
    private final Context context;

    TaxesInfoApiRequests(final Context context) {
        this.context = context;
    }

    private TaxesInfo fromJson(String responseString) {
        return fromJson(JSONUtils.toJsonObject(responseString));
    }

    private TaxesInfo fromJson(JSONObject jsonTaxesInfo) {
        // A missing status key yields "", which TaxesHandler.consumeNewStatus then rejects as an
        // unknown status.
        return new TaxesInfo(jsonTaxesInfo.optString(FIELD_STATUS));
    }

    public Single<TaxesInfo> fetchRx() {
        // Any request or parse failure is passed to the
        // FETCH_FISCAL_IDENTIFICATION_STATUS_FOR_WORKER handler, which decides what the Single
        // emits instead.
        return new APIRequest.Builder<TaxesInfo>()
                .withPath(PATH)
                .withMethod(APIRequest.Method.GET)
                .build(responseString -> fromJson(responseString))
                .runRx()
                .onErrorResumeNext(ApiRequestError.FETCH_FISCAL_IDENTIFICATION_STATUS_FOR_WORKER.wrapSingle());
    }
}
