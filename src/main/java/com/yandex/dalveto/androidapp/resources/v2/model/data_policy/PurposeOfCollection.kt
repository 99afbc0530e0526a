/*
 * Lists why data is collected; each constant carries a backend string, a persistence string and a
 * string resource for its display name.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.data_policy

import backendvalue.BackendValued
import backendvalue.BackendValueConverter
import com.yandex.dalveto.androidapp.R
import persistancevalue.PersistanceValued
import persistancevalue.PersistanceValueConverter

enum class PurposeOfCollection (
    override val backendValue: String,
    override val persistanceValue: String,
    val nameResId: Int
) : BackendValued, PersistanceValued {

    OTHER(
        backendValue = "OTHER",
        persistanceValue = "OTHER",
        nameResId = R.string.data_policy_purpose_other
    ),

    ML_TRAINING(
        backendValue = "ML_TRAINING",
        persistanceValue = "ML_TRAINING",
        nameResId = R.string.data_policy_purpose_ml_training
    );

    /**
     * Interface delegation lets callers write PurposeOfCollection.fromBackendValueOrNull(s) and
     * the persistence lookups, each forwarded to its converter object.
     */
    companion object :
        BackendValueConverter<PurposeOfCollection> by PurposeOfCollectionBackendValueConverter,
        PersistanceValueConverter<PurposeOfCollection> by PurposeOfCollectionPersistanceValueConverter
}
