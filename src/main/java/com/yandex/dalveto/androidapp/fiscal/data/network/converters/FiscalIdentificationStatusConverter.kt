/*
 * Builds a FiscalIdentificationStatus from a JSON string. The two required status strings and the
 * optional change reason go to this package's enum converters, and the submit time is parsed with
 * UtcDateFormat.
 */
package com.yandex.dalveto.androidapp.fiscal.data.network.converters

import json.JsonFieldReader

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatusChangeReason
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus
import com.yandex.dalveto.androidapp.utils.UtcDateFormat

import org.json.JSONObject

object FiscalIdentificationStatusConverter {

    /**
     * A missing verificationStatus or selfEmployedStatus makes getString throw JSONException. A
     * missing selfEmployedStatusChangeContext gives NONE, but a context without "reason" also
     * throws. The submit time is parsed only when JsonFieldReader returns a non-null string.
     */
    fun deserialize(json: String): FiscalIdentificationStatus =
        JSONObject(json).run {
            FiscalIdentificationStatus(
                verificationStatus = getString("verificationStatus").run(VerificationStatusConverter::deserialize),
                selfEmployedStatus = getString("selfEmployedStatus").run(SelfEmployedStatusConverter::deserialize),
                selfEmployedStatusChangeReason = optJSONObject("selfEmployedStatusChangeContext")?.getString("reason")
                    ?.let(SelfEmployedStatusChangeReasonConverter::deserialize) ?: SelfEmployedStatusChangeReason.NONE,
                lastVerificationFormSubmitAt = JsonFieldReader.readString(this, "lastVerificationFormSubmitAt")?.let(UtcDateFormat::parse)
            )
        }
}
