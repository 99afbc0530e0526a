/*
 * Describes one task language and lets it travel in Android parcels, writing and reading the id,
 * native name, popularity index and RTL flag in one fixed order.
 */
package com.yandex.dalveto.androidapp.localization.domain.entities

import android.os.Parcel
import android.os.Parcelable

import java.util.Locale

data class TaskLanguage(
    val languageId: LanguageId,
    val nativeName: String,
    val popularityIndex: Int,
    val isRtl: Boolean,
) : Parcelable {

    val nameResource: String by lazy {
        // For example, id "pt-BR" becomes "lang_PT_BR"; the English locale keeps the uppercasing
        // independent of the device locale.
        val sanitizedLanguageId = languageId.value.replace("-", RESOURCE_SEPARATOR).uppercase(Locale.ENGLISH)
        RESOURCE_PREFIX + sanitizedLanguageId
    }

    /**
     * A language counts as popular unless its index equals the NO_INDEX sentinel.
     */
    val isPopular: Boolean
        get() = popularityIndex != NO_INDEX

    override fun writeToParcel(out: Parcel, i: Int) {
        languageId.writeToParcel(out, i)
        out.writeString(nativeName)
        out.writeInt(popularityIndex)
        // The flag is stored as 1 or 0, and createFromParcel must read the fields in this exact
        // order.
        out.writeInt(if (isRtl) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TaskLanguage> {
        override fun createFromParcel(parcel: Parcel): TaskLanguage {
            return TaskLanguage(
                LanguageId.CREATOR.createFromParcel(parcel)!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TaskLanguage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val RESOURCE_PREFIX = "lang_"
        private const val RESOURCE_SEPARATOR = "_"

        const val NO_INDEX = Int.MAX_VALUE

        const val TABLE_NAME = "task_languages"

        @JvmField
        val CREATOR: Parcelable.Creator<TaskLanguage> = Creator()
    }
}
