/*
 * Holds the finished personal data, with the birth date as a Date, as a Parcelable value generated
 * by Parcelize.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.personal

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalDataFillingContract(
    val firstName: String,
    val lastName: String,
    val birthDate: Date,
    val isAdultContentAllowed: Boolean,
    val isAgreementsAccepted: Boolean
) : Parcelable
