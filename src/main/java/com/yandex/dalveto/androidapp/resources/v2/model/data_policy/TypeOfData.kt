/*
 * Enumerates kinds of collected data; each constant pairs a backend string and a persistence
 * string, each equal to the constant's name, with a string resource for display. The companion
 * object delegates both converter interfaces to the TypeOfData converter objects, so lookups are
 * called on TypeOfData directly.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.data_policy

import backendvalue.BackendValued
import backendvalue.BackendValueConverter
import com.yandex.dalveto.androidapp.R
import persistancevalue.PersistanceValued
import persistancevalue.PersistanceValueConverter

enum class TypeOfData (
    override val backendValue: String,
    override val persistanceValue: String,
    val nameResId: Int
) : BackendValued, PersistanceValued {

    VOICE(
        backendValue = "VOICE",
        persistanceValue = "VOICE",
        nameResId = R.string.data_policy_type_of_data_voice
    ),

    PHOTO(
        backendValue = "PHOTO",
        persistanceValue = "PHOTO",
        nameResId = R.string.data_policy_type_of_data_photo
    ),

    VIDEO(
        backendValue = "VIDEO",
        persistanceValue = "VIDEO",
        nameResId = R.string.data_policy_type_of_data_video
    ),

    NAME(
        backendValue = "NAME",
        persistanceValue = "NAME",
        nameResId = R.string.data_policy_type_of_data_name
    ),

    /**
     * OTHER points at R.string.empty instead of a data_policy_type_of_data entry, unlike the other
     * constants.
     */
    OTHER(
        backendValue = "OTHER",
        persistanceValue = "OTHER",
        nameResId = R.string.empty
    );

    companion object :
        BackendValueConverter<TypeOfData> by TypeOfDataBackendValueConverter,
        PersistanceValueConverter<TypeOfData> by TypeOfDataPersistanceValueConverter
}
