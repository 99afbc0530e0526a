/*
 * Wraps a chosen Country as a Parcelable so it can travel in a Bundle, and exposes its code and
 * name directly.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.country

import android.os.Parcelable

import com.yandex.dalveto.androidapp.profile.domain.entities.Country

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountrySelectionContract(val country: Country) : Parcelable {
    val code: Country.Code get() = country.code
    val name: String get() = country.name
}
