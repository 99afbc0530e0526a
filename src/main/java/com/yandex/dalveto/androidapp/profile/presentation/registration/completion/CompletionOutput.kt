/*
 * Carries the single result of the registration completion step, whether to show the newbie
 * survey, as a Parcelable that the presenter passes to router.finishStep.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.completion

import android.os.Parcel
import android.os.Parcelable

data class CompletionOutput(val isShowNewbieSurvey: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and createFromParcel maps any non-zero int back to true.
        parcel.writeInt(if (isShowNewbieSurvey) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompletionOutput> {
        override fun createFromParcel(parcel: Parcel): CompletionOutput {
            return CompletionOutput(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CompletionOutput?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompletionOutput> = Creator()
    }
}
