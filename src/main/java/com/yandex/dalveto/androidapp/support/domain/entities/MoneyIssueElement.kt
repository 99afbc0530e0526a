/*
 * Builds the money-issue part of a support form URL: the error and paymentSystem calls fill one
 * JSON object, which writeTo emits as form-info, when it passes isNotEmpty, after a fixed
 * form-subject of other.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

import okhttp3.HttpUrl
import org.json.JSONObject

@SupportFormUrlElementMarker
class MoneyIssueElement : SupportFormUrlBuilder.Element() {
    private val formInfo = JSONObject()

    fun error(builderAction: ErrorInfo.() -> Unit) {
        ErrorInfo(formInfo).builderAction()
    }

    fun paymentSystem(paymentSystem: String) {
        formInfo.put("psName", paymentSystem)
    }

    override fun writeTo(destination: HttpUrl.Builder) {
        destination.writeNotNullQueryParameterTo("form-subject", "other")
        destination.writeNotEmptyQueryParameterTo("form-info", formInfo)
    }

    /**
     * Writes straight into the element's formInfo, so error fields share one object with psName; a
     * null argument removes that key and a repeated call replaces it.
     */
    class ErrorInfo(private val formInfo: JSONObject) {
        fun backendCode(apiCode: String?) = apply { formInfo.put("errStatus", apiCode) }

        fun httpCode(code: Int?) = apply { formInfo.put("errCode", code) }

        fun traceCode(traceCode: String?) = apply { formInfo.put("errTrace", traceCode) }
    }

    companion object {
        @Suppress("unused")
        fun SupportFormUrlBuilder.moneyIssue(builderAction: MoneyIssueElement.() -> Unit): SupportFormUrlBuilder =
            addElement(MoneyIssueElement().apply(builderAction))
    }
}
