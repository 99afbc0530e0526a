/*
 * Holds an initial and a current list of task languages and makes them Parcelable by hand so they
 * can pass through a Bundle or Intent.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import android.os.Parcel
import android.os.Parcelable

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage

class LanguagesSelectionContract(
    val initialLanguages: List<TaskLanguage> = emptyList(),
    val languages: List<TaskLanguage> = emptyList()
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Each list is written as its size followed by its items, initial list first; createFromParcel
     * must read in exactly this order or later reads misalign.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(initialLanguages.size)
        initialLanguages.forEach { it.writeToParcel(out, flags) }

        out.writeInt(languages.size)
        languages.forEach { it.writeToParcel(out, flags) }
    }

    /**
     * Recomputed from languages on every access, not cached.
     */
    val languageIds: List<LanguageId>
        get() = languages.map(TaskLanguage::languageId)

    class Creator : Parcelable.Creator<LanguagesSelectionContract> {
        override fun createFromParcel(parcel: Parcel): LanguagesSelectionContract {
            val initialLanguagesSize = parcel.readInt()
            // Presized with the count read just before, so the loop adds exactly that many items.
            val initialLanguages = ArrayList<TaskLanguage>(initialLanguagesSize)
            repeat(initialLanguagesSize) {
                initialLanguages.add(TaskLanguage.CREATOR.createFromParcel(parcel))
            }

            val languagesSize = parcel.readInt()
            val languages = ArrayList<TaskLanguage>(languagesSize)
            repeat(languagesSize) {
                languages.add(TaskLanguage.CREATOR.createFromParcel(parcel))
            }

            return LanguagesSelectionContract(
                initialLanguages,
                languages
            )
        }

        override fun newArray(size: Int): Array<LanguagesSelectionContract?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguagesSelectionContract> = Creator()
    }
}
