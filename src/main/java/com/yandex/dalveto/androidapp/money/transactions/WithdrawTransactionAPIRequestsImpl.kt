/*
 * Builds and runs withdrawal-transaction requests against the worker transactions endpoints:
 * create by POST, cancel by POST to a per-id path, and fetch changes since a timestamp by GET.
 * Responses are parsed by WithdrawTransactionJsonSerializer. Any failure is replaced by the Single
 * from a matching ApiRequestError entry, so each operation reports its own error type.
 */
package com.yandex.dalveto.androidapp.money.transactions

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.utils.UtcDateFormat
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import org.json.JSONObject
import io.reactivex.Single
import java.math.BigDecimal

class WithdrawTransactionAPIRequestsImpl : WithdrawTransactionAPIRequests {

    override fun createOnServerRx(paymentSystem: PaymentSystem<*, *>, amount: BigDecimal): Single<WithdrawTransaction> {
        return APIRequest
            .Builder<WithdrawTransaction>()
            .withPath(PATH_TRANSACTIONS)
            .withMethod(APIRequest.Method.POST)
            .withData(WithdrawTransactionJsonSerializer.withdrawTransactionCreateRequest(paymentSystem, amount))
            .build(WithdrawTransactionJsonSerializer::fromJson)
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.CREATE_WITHDRAW_ERROR.wrapSingle())
    }

    override fun cancelOnServerRx(transactionId: Long): Single<WithdrawTransaction> {
        // Substitutes the transaction id into the cancel path
        return Single
            .fromCallable { PATH_TRANSACTIONS_CANCEL.replace("{id}", transactionId.toString()) }
            .map { path ->
                APIRequest
                    .Builder<WithdrawTransaction>()
                    .withPath(path)
                    .withMethod(APIRequest.Method.POST)
                    .withData(JSONObject())
                    .build(WithdrawTransactionJsonSerializer::fromJson)
            }
            .flatMap(APIRequest<WithdrawTransaction>::runRx)
            .onErrorResumeNext(AssignmentErrorType.CANCEL_WITHDRAW_ERROR.wrapSingle())
    }

    override fun fetchUpdatesRx(fromTs: Long): Single<List<WithdrawTransaction>> {
        return APIRequest
            .Builder<List<WithdrawTransaction>>()
            .withPath(PATH_TRANSACTIONS_FROM_DATE)
            .withMethod(APIRequest.Method.GET)
            .withGetParam("fromDate", UtcDateFormat.fromTimestamp(fromTs))
            .build(WithdrawTransactionJsonSerializer::fromJsonArray)
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.UPDATE_TRANSACTIONS_ERROR.wrapSingle())
    }
    companion object {
        private const val PATH_TRANSACTIONS = "/api/users/current/worker/transactions"
        /**
         * The {id} placeholder is replaced by cancelOnServerRx on each call.
         */
        private const val PATH_TRANSACTIONS_CANCEL = "/api/users/current/worker/transactions/{id}/cancel"
        private const val PATH_TRANSACTIONS_FROM_DATE = "/api/users/current/worker/transactions-from-date"
    }
}
