/*
 * Maps CurrentWorkerAgreementStatus values to the strings they are stored as and back, using each
 * constant's persistanceValue.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.data_policy.converters

import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.CurrentWorkerAgreementStatus

object CurrentWorkerAgreementStatusConverter {

    @JvmStatic
    fun deserialize(currentWorkerAgreementStatus: String): CurrentWorkerAgreementStatus {
        // NOT_REQUESTED is the fallback handed to fromPersistanceValueOrElse for a stored string
        // it does not match.
        return CurrentWorkerAgreementStatus.fromPersistanceValueOrElse(
                currentWorkerAgreementStatus,
                CurrentWorkerAgreementStatus.NOT_REQUESTED
        )
    }

    @JvmStatic
    fun serialize(currentWorkerAgreementStatus: CurrentWorkerAgreementStatus): String {
        return currentWorkerAgreementStatus.persistanceValue
    }
}
