/*
 * Declares the profile operations: fetch streams the editable profile contract, and each save
 * method stores one field.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.profile.domain.entities.Gender
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditContract
import io.reactivex.Observable
import java.util.Date

interface ProfileInteractor {

    /**
     * This returns an Observable, so callers can receive updated contracts over time rather than
     * one snapshot.
     */
    fun fetch(): Observable<ProfileEditContract>

    fun saveFirstName(firstName: String)

    fun saveLastName(lastName: String)

    fun saveGender(gender: Gender)

    fun saveDateOfBirth(dateOfBirth: Date)

    fun saveCountry(country: Country)

}
