/*
 * Lists a worker's agreement states with the strings used toward the backend and in local storage.
 * The companion gains string-to-constant conversion for each interface by delegating to a generic
 * converter.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.data_policy

import backendvalue.BackendValue
import backendvalue.BackendValueConverter
import persistancevalue.PersistanceValue
import persistancevalue.PersistanceValueConverter

/**
 * Both strings equal the constant name for every constant here, yet they are separate fields, so
 * either can change without affecting the other.
 */
enum class CurrentWorkerAgreementStatus(override val backendValue: String,
                                        override val persistanceValue: String) : BackendValue, PersistanceValue {
    NOT_REQUESTED("NOT_REQUESTED", "NOT_REQUESTED"),
    AGREED("AGREED", "AGREED"),
    DISAGREED("DISAGREED", "DISAGREED"),
    POLICY_CHANGED("POLICY_CHANGED", "POLICY_CHANGED");

    companion object : BackendValueConverter<CurrentWorkerAgreementStatus>
            by BackendValueConverter<CurrentWorkerAgreementStatus>(),
        PersistanceValueConverter<CurrentWorkerAgreementStatus>
            by PersistanceValueConverter<CurrentWorkerAgreementStatus>()

}
