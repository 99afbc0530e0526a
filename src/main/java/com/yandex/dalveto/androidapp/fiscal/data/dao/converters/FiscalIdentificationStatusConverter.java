/*
 * Converts between the domain FiscalIdentificationStatus and its FiscalIdentificationStatusEntity
 * form by copying the five status fields one to one, in the same order each way, through the
 * shared INSTANCE singleton.
 */
package com.yandex.dalveto.androidapp.fiscal.data.dao.converters;

import com.yandex.dalveto.androidapp.fiscal.data.dao.FiscalIdentificationStatusEntity;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus;

import kotlin.jvm.internal.Intrinsics;

public final class FiscalIdentificationStatusConverter {

    public static final FiscalIdentificationStatusConverter INSTANCE = new FiscalIdentificationStatusConverter();

    private FiscalIdentificationStatusConverter() {
    }

    public final FiscalIdentificationStatus deserialize(FiscalIdentificationStatusEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Argument order must match the FiscalIdentificationStatus constructor; the entity's
        // leading 1L from serialize is not read back.
        return new FiscalIdentificationStatus(
                entity.getVerificationStatus(),
                entity.getSelfEmployedStatus(),
                entity.getSelfEmployedStatusChangeReason(),
                entity.getOldFiscalIndentificationStatus(),
                entity.getLastVerificationFormSubmitAt());
    }

    public final FiscalIdentificationStatusEntity serialize(FiscalIdentificationStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Every entity gets the same first value 1L whatever the status, followed by the five
        // fields in the order deserialize reads them.
        return new FiscalIdentificationStatusEntity(
                1L,
                status.getVerificationStatus(),
                status.getSelfEmployedStatus(),
                status.getSelfEmployedStatusChangeReason(),
                status.getOldFiscalIndentificationStatus(),
                status.getLastVerificationFormSubmitAt());
    }
}
