/*
 * Fetches the supported interface and task languages with a GET request carrying native=true and
 * parses the body with SupportedLanguagesParser. Any failure is replaced through
 * FETCH_LANGUAGES_ERROR.wrapSingle(), and a successful load is reported with the size of each
 * list.
 */
package com.yandex.dalveto.androidapp.localization.data.network

import reporting.ErrorReporter
import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages
import com.yandex.dalveto.androidapp.localization.domain.gateways.LanguagesApi
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import io.reactivex.Single

class LanguagesApiImpl : LanguagesApi {

    override fun supportedLanguages(): Single<SupportedLanguages> {
        // onErrorResumeNext comes after runRx, so parser errors such as the languages-missing ones
        // are also routed through FETCH_LANGUAGES_ERROR.wrapSingle(). doOnSuccess sees only values
        // that come out of that step.
        return APIRequest.Builder<SupportedLanguages>()
            .withPath("/api/workers/available-langs")
            .withMethod(APIRequest.Method.GET)
            .withGetParam("native", true)
            .build(SupportedLanguagesParser)
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_LANGUAGES_ERROR.wrapSingle())
            .doOnSuccess { languages ->
                ErrorReporter.report(
                    "available_langs_loaded",
                    mapOf(
                        "interface_languages_count" to languages.interfaceLanguages.size,
                        "task_languages_count" to languages.taskLanguages.size
                    )
                )
            }
    }
}
