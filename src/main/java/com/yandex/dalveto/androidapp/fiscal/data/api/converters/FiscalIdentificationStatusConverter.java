/*
 * Parses the status response body into a FiscalIdentificationStatus. Each enum-like string goes to
 * its own converter, and the optional submit timestamp is parsed with UtcDateFormat.
 * verificationStatus, selfEmployedStatus and oldFiscalIdentificationStatus are required keys; the
 * change-reason context and the submit time are optional.
 */
package com.yandex.dalveto.androidapp.fiscal.data.api.converters;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.OldFiscalIdentificationStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatusChangeReason;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus;
import com.yandex.dalveto.androidapp.utils.UtcDateFormat;

import shared.common.core.base.data.json.JsonFields;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class FiscalIdentificationStatusConverter {
    public static final FiscalIdentificationStatusConverter INSTANCE = new FiscalIdentificationStatusConverter();

    private FiscalIdentificationStatusConverter() {
    }

    public final FiscalIdentificationStatus deserialize(String json) {
        try {
            Intrinsics.checkNotNullParameter(json, "json");
            JSONObject jsonObject = new JSONObject(json);
            String verificationStatusString = jsonObject.getString("verificationStatus");
            VerificationStatus verificationStatus = VerificationStatusConverter.INSTANCE.deserialize(verificationStatusString);
            String selfEmployedStatusString = jsonObject.getString("selfEmployedStatus");
            SelfEmployedStatus selfEmployedStatus = SelfEmployedStatusConverter.INSTANCE.deserialize(selfEmployedStatusString);
            JSONObject changeContext = jsonObject.optJSONObject("selfEmployedStatusChangeContext");
            String reasonString;
            SelfEmployedStatusChangeReason reason;
            // Without a selfEmployedStatusChangeContext object the reason is NONE. A context whose
            // reason is "TAXPAYER_UNBOUND" goes to SelfEmployedStatusChangeReasonConverter. A
            // context without a reason key makes getString throw, and the whole parse fails.
            if (changeContext == null || (reasonString = changeContext.getString("reason")) == null
                    || (reason = SelfEmployedStatusChangeReasonConverter.INSTANCE.deserialize(reasonString)) == null) {
                reason = SelfEmployedStatusChangeReason.NONE;
            }
            String oldStatusString = jsonObject.getString("oldFiscalIdentificationStatus");
            OldFiscalIdentificationStatus oldStatus = OldFiscalIdentificationStatusConverter.INSTANCE.deserialize(oldStatusString);
            String lastVerificationFormSubmitAt = JsonFields.optNullableString(jsonObject, "lastVerificationFormSubmitAt");
            // The date stays null when optNullableString yields null; otherwise the string goes
            // through UtcDateFormat.parse.
            Date lastVerificationFormSubmitDate = lastVerificationFormSubmitAt != null ? UtcDateFormat.parse(lastVerificationFormSubmitAt) : null;
            return new FiscalIdentificationStatus(verificationStatus, selfEmployedStatus, reason, oldStatus, lastVerificationFormSubmitDate);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
