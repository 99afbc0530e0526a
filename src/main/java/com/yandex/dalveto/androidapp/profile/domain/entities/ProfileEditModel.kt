/*
 * Parcelable form of editable profile data: writeToParcel writes the fields in a fixed order and
 * Creator reads them back in that same order. Each nullable enum is written as an int presence
 * flag, followed by the constant name only when present.
 */
package com.yandex.dalveto.androidapp.profile.domain.entities

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ProfileEditModel(
    val avatar: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val gender: Gender? = null,
    val dateOfBirth: Date? = null,
    val country: Country.Code? = null,
    val phone: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(avatar)
        writeString(firstName)
        writeString(lastName)
        // The layout is 1 then the name, or 0 alone, so the reader always consumes the flag before
        // deciding whether a name follows.
        if (gender != null) {
            writeInt(1)
            writeString(gender.name)
        } else {
            writeInt(0)
        }
        // Serializable writing accepts null on its own, so the date needs no presence flag.
        writeSerializable(dateOfBirth)
        if (country != null) {
            writeInt(1)
            writeString(country.name)
        } else {
            writeInt(0)
        }
        writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileEditModel> = Creator()
    }

    class Creator : Parcelable.Creator<ProfileEditModel> {
        /**
         * Reads must mirror the write order exactly; swapping two reads would shift every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel) = ProfileEditModel(
            avatar = parcel.readString(),
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            gender = when (parcel.readInt()) {
                0 -> null
                else -> Gender.valueOf(parcel.readString())
            },
            dateOfBirth = parcel.readSerializable() as Date?,
            country = when (parcel.readInt()) {
                0 -> null
                else -> Country.Code.valueOf(parcel.readString())
            },
            phone = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ProfileEditModel>(size)
    }
}
