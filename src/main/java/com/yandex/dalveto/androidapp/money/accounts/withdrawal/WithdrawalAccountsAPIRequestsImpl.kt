/*
 * Fetches withdrawal accounts with a GET request, parses the response with
 * WithdrawalAccountsJsonSerializer, and emits only the accounts whose isSupported is true.
 */
package com.yandex.dalveto.androidapp.money.accounts.withdrawal

import com.yandex.dalveto.androidapp.money.accounts.associated.WithdrawalAccountsJsonSerializer
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import io.reactivex.Single

class WithdrawalAccountsAPIRequestsImpl : WithdrawalAccountsAPIRequests {

    override fun fetchWithdrawalAccounts(): Single<List<WithdrawalAccount>> {
        return APIRequest.Builder<List<WithdrawalAccount>>()
            .withPath(PATH_WITHDRAWAL)
            .withMethod(APIRequest.Method.GET)
            .build { response -> WithdrawalAccountsJsonSerializer.withdrawalAccountFromJsonArray(response) }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_WITHDRAWAL_ACCOUNTS_ERROR.wrapSingle())
            .map ( ::filterOnlySupported )
    }

    private fun filterOnlySupported(accounts: List<WithdrawalAccount>) = accounts
        .filter { it.isSupported }

    companion object {
        private const val PATH_WITHDRAWAL = "/api/user/worker/withdrawal-accounts"
    }
}
