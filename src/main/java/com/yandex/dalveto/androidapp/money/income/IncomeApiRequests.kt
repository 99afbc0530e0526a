/*
 * Builds the GET request for the worker's income log and turns its JSON body into a list of
 * DailyIncome through DailyIncome.fromJsonArray.
 */
package com.yandex.dalveto.androidapp.money.income

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.interactors.toGetParam
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import io.reactivex.Single

private const val PATH = "/api/worker/finance/income-log"

@WorkerScope
class IncomeApiRequests {

    /**
     * The request sends properties=date with direction=DESC, asks to drop zero income but keep
     * zero blocked income, and passes the user's languages as userLangs; any failure is replaced
     * through FETCH_DAILY_INCOMES_ERROR's wrapSingle.
     */
    fun fetch(userLangs: List<LanguageId>): Single<List<DailyIncome>> {
        return APIRequest.Builder<List<DailyIncome>>()
            .withPath(PATH)
            .withGetParam("properties", "date")
            .withGetParam("direction", "DESC")
            .withGetParam("withoutZeroIncome", true)
            .withGetParam("withoutZeroBlockedIncome", false)
            .withGetParam("includeOnlyRejectedInfo", false)
            .withGetParam("userLangs", userLangs.toGetParam())
            .build { json ->
                DailyIncome.fromJsonArray(json)
            }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_DAILY_INCOMES_ERROR.wrapSingle())
    }

}
