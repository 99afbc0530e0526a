/*
 * Holds the languages edit flow's current selection as a Parcelable value. A step result replaces
 * the selection, and parceling goes entirely through the selection's own format.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages

import android.os.Parcel
import android.os.Parcelable

import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionContract

data class LanguagesFlowState(
    val languagesSelectionContract: LanguagesSelectionContract
) : Parcelable{

    /**
     * Returns a copy holding result only when it is a LanguagesSelectionContract; any other result
     * returns this same instance unchanged.
     */
    fun updateWith(result: Any) =
        when (result) {
            is LanguagesSelectionContract -> copy(result)
            else -> this
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the contract is written, so createFromParcel must read exactly the contract back
        // and nothing more.
        languagesSelectionContract.writeToParcel(out, flags)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguagesFlowState> = object : Parcelable.Creator<LanguagesFlowState> {
            override fun createFromParcel(parcel: Parcel): LanguagesFlowState
                    = LanguagesFlowState(LanguagesSelectionContract.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<LanguagesFlowState?>
                    = arrayOfNulls(size)
        }
    }
}
