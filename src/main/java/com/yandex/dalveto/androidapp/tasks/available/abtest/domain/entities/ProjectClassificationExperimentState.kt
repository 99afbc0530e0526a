/*
 * Carries whether the project classification experiment is on and its optional source URL, and
 * makes that pair Parcelable by hand. writeToParcel writes the flag as an int and then the URL,
 * and Creator reads them back in that same order, so the two must change together.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * Entity describing state of ProjectClassification experiment
 */
data class ProjectClassificationExperimentState(
    val isEnabled: Boolean,
    val sourceUrl: String?
) : Parcelable {
    /**
     * Throws NullPointerException whenever sourceUrl is null, which is always the case for
     * DISABLED.
     */
    val requireSourceUrl: String
        get() = sourceUrl ?: throw NullPointerException("Source url is null")

    val isDisabled: Boolean
        get() = !isEnabled

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val isEnabledInt = if (isEnabled) 1 else 0
        dest.writeInt(isEnabledInt)
        dest.writeString(sourceUrl)
    }

    class Creator : Parcelable.Creator<ProjectClassificationExperimentState> {
        override fun createFromParcel(source: Parcel): ProjectClassificationExperimentState {
            // Any nonzero int reads as true, matching the 1 or 0 written by writeToParcel.
            val isEnabled = source.readInt() != 0
            val sourceUrl = source.readString()

            return ProjectClassificationExperimentState(
                isEnabled = isEnabled,
                sourceUrl = sourceUrl
            )
        }

        override fun newArray(size: Int): Array<ProjectClassificationExperimentState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val DISABLED = ProjectClassificationExperimentState(isEnabled = false, sourceUrl = null)

        @JvmField
        val CREATOR: Parcelable.Creator<ProjectClassificationExperimentState> = Creator()
    }
}
