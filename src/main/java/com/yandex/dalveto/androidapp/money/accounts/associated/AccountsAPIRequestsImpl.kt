/*
 * Sends the money-account create, update and delete calls through APIRequest builders, all against
 * one base accounts path. Create and update send a body built by AccountsJsonSerializer and parse
 * the reply back with AccountsJsonSerializer.fromJson. Any failure in a stream is replaced with an
 * error wrapped by an operation-specific ApiRequestError value, so callers can tell which of the
 * three operations failed.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated

import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Single

class AccountsAPIRequestsImpl : AccountsAPIRequests {

    /**
     * Create POSTs to the base path itself, since the account has no id yet.
     */
    override fun createOnServerRx(paymentSystem: PaymentSystem<*, *>, details: Account.Details): Single<Account> {
        return APIRequest.Builder<Account>().withPath(PATH)
                .withMethod(APIRequest.Method.POST)
                .withData(AccountsJsonSerializer.accountCreateRequest(paymentSystem, details))
                .build(AccountsJsonSerializer::fromJson)
                .runRx()
                .onErrorResumeNext(AssignmentErrorType.CREATE_MONEY_ACCOUNT.wrapSingle())
    }

    override fun updateOnServerRx(account: Account): Single<Account> {
        return APIRequest.Builder<Account>().withMethod(APIRequest.Method.PUT)
                .withPath(String.format("%s/%s", PATH, account.id))
                .withData(AccountsJsonSerializer.accountUpdateRequest(account))
                .build(AccountsJsonSerializer::fromJson)
                .runRx()
                .onErrorResumeNext(AssignmentErrorType.UPDATE_MONEY_ACCOUNT.wrapSingle())
    }

    /**
     * The DELETE reply is parsed into a JSONObject and then discarded by ignoreElement, so the
     * Completable carries only success or the DELETE_MONEY_ACCOUNT-wrapped error.
     */
    override fun deleteOnServerRx(accountId: Long): Completable {
        return APIRequest.Builder<JSONObject>().withMethod(APIRequest.Method.DELETE)
                .withPath(String.format("%s/%s", PATH, accountId))
                .build { JSONObject(it) }
                .runRx()
                .onErrorResumeNext(AssignmentErrorType.DELETE_MONEY_ACCOUNT.wrapSingle())
                .ignoreElement()
    }

    companion object {
        private const val PATH = "/api/users/current/worker/accounts"
    }
}
