/*
 * Holds the answers gathered during registration (adult-content consent, name, birth date,
 * country, languages and sign-in method) so they can be passed between screens as a Parcelable. A
 * parcel stores no field names, so writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.completion

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import auth.AuthServices
import java.util.Date

data class CompletionInput(val isAdultContentAllowed: Boolean,
                           val firstName: String,
                           val lastName: String,
                           val birthDate: Date,
                           val country: Country.Code,
                           val languages: List<LanguageId>,
                           val authType: AuthServices.Method) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The flag is stored as an int, 1 or 0, and on reading any non-zero value counts as true.
        writeInt(if (isAdultContentAllowed) 1 else 0)
        writeString(firstName)
        writeString(lastName)
        writeSerializable(birthDate)
        // The country and the auth method are stored by name and rebuilt on reading with valueOf.
        writeString(country.name)
        // The count is written first so that the reader knows how many entries follow; with two
        // languages the parcel holds 2 and then both entries.
        writeInt(languages.size)
        for (lang in languages) {
            lang.writeToParcel(this, flags)
        }
        writeString(authType.name)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CompletionInput> {
        /**
         * Reads the fields back in the order they were written, and each !! throws if a string
         * slot holds null.
         */
        override fun createFromParcel(parcel: Parcel) = CompletionInput(parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as Date, Country.Code.valueOf(parcel.readString()!!),
                mutableListOf<LanguageId>().also { languages -> repeat(parcel.readInt()) { languages += LanguageId.CREATOR.createFromParcel(parcel) } }, AuthServices.Method.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<CompletionInput?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompletionInput> = Creator()
    }

}
