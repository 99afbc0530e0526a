/*
 * Sends an authorization code to the worker PayPal confirmation endpoint and returns the parsed
 * reply as a ConfirmPayPal. Each call builds a new request, so this object keeps no state between
 * submissions.
 */
package com.yandex.dalveto.androidapp.money.accounts.paypal;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import javax.inject.Inject;

import io.reactivex.Single;

@WorkerScope
public class ConfirmPayPalRequest {
    private static final String FIELD_AUTHORIZATION_CODE = "authorizationCode";

    private static final String PATH = "/api/worker/finance/confirm-paypal";

    @Inject
    public ConfirmPayPalRequest() { }

    /**
     * Posts the one-key body {"authorizationCode": code} and turns the response text into a model
     * through the ConfirmPayPal(String) constructor.
     */
    public Single<ConfirmPayPal> submitRx(@NonNull String authorizationCode) {
        return new APIRequest.Builder<ConfirmPayPal>()
                .withPath(PATH)
                .withMethod(APIRequest.Method.POST)
                .withData(JSONUtils.singletonObject(FIELD_AUTHORIZATION_CODE, authorizationCode))
                .build(ConfirmPayPal::new)
                .runRx();
    }
}
