/*
 * Holds a session's accepted income and its not-yet-accepted income as two BigDecimals, and moves
 * them through Android Parcels and in from JSON. Parceling writes and reads the two values in one
 * fixed order. fromErrorOrNull pulls the sessionIncome object out of an error payload and hands it
 * to fromJsonOrNull, so both paths build the object the same way.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import java.math.BigDecimal
import json.JsonFieldReader
import org.json.JSONObject
import reporting.ErrorReporter

public data class SessionIncome(
    /* Accepted income */
    public val income: BigDecimal,
    /* Unidentified income until the results will be checked */
    public val postAcceptIncome: BigDecimal
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Income must be written before postAcceptIncome, because createFromParcel reads the two
     * values back by position in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(income)
        parcel.writeSerializable(postAcceptIncome)
    }

    public class Creator : Parcelable.Creator<SessionIncome> {
        override fun createFromParcel(parcel: Parcel): SessionIncome =
            SessionIncome(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal
            )

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<out SessionIncome?> =
            Array<SessionIncome?>(size, { null })
    }

    public companion object {
        private const val SESSION_INCOME_KEY = "sessionIncome"
        private const val INCOME_KEY = "income"
        private const val POST_ACCEPT_INCOME_INCOME_KEY = "postAcceptIncome"

        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<SessionIncome> = Creator()

        @JvmStatic
        fun fromErrorOrNull(error: ErrorEvent): SessionIncome? {
            // A null payload, or one without a sessionIncome object, yields null without calling
            // fromJsonOrNull.
            val payload = (error.payload() as JSONObject?)
            return payload
                ?.optJSONObject(SESSION_INCOME_KEY)
                ?.let { sessionIncomeJson ->
                    fromJsonOrNull(sessionIncomeJson)
                }
        }

        @JvmStatic
        fun fromJsonOrNull(jsonObj: JSONObject): SessionIncome? {
            // ZERO is passed as each field's default value. Any throwable is reported and turned
            // into a null result instead of being rethrown.
            try {
                val income = JsonFieldReader.readDecimal(
                    jsonObj,
                    INCOME_KEY,
                    BigDecimal.ZERO
                )
                val postAcceptIncome = JsonFieldReader.readDecimal(
                    jsonObj,
                    POST_ACCEPT_INCOME_INCOME_KEY,
                    BigDecimal.ZERO
                )

                return SessionIncome(
                    income,
                    postAcceptIncome
                )
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }

            return null
        }
    }
}
