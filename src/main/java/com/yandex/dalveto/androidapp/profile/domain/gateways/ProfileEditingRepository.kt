/*
 * Declares a store for an editable profile, exposed as a stream and as its latest snapshot, with
 * one setter for each editable field.
 */
package com.yandex.dalveto.androidapp.profile.domain.gateways

import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.profile.domain.entities.Gender
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditModel
import java.util.Date
import io.reactivex.Observable

interface ProfileEditingRepository {
    val profile: Observable<ProfileEditModel>
    /**
     * This is nullable, so callers must handle the case where there is no snapshot.
     */
    val latestProfileRevision: ProfileEditModel?

    fun setFirstName(firstName: String)
    fun setLastName(lastName: String)
    fun setPhone(phone: String)
    fun setDateOfBirth(dateOfBirth: Date)
    fun setGender(gender: Gender)
    fun setCountry(countryCode: Country.Code)
}
