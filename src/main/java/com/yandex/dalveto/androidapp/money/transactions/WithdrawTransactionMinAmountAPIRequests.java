/*
 * Fetches from the API the minimum withdrawal amount for one payment system, as an RxJava Single
 * that turns any request failure into the app's FETCH_MIN_AMOUNT_ERROR.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.network.APIRequest;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;

import java.math.BigDecimal;

import io.reactivex.Single;

public class WithdrawTransactionMinAmountAPIRequests {

    private static final String PATH = "/api/users/current/worker/transactions/minAmount";

    public Single<BigDecimal> fetch(final PaymentSystem<?, ?> paymentSystem) {
        // The payment system name goes into the query string, and the response is converted with a
        // BigDecimal constructor reference.
        return new APIRequest.Builder<BigDecimal>()
                .withPath(PATH)
                .withMethod(APIRequest.Method.GET)
                .withGetParam("paymentSystem", paymentSystem.name())
                .build(BigDecimal::new)
                .runRx()
                .onErrorResumeNext(ApiRequestError.FETCH_MIN_AMOUNT_ERROR.wrapSingle());
    }

}
