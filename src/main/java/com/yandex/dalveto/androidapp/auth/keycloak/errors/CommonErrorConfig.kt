/*
 * Describes how the keycloak auth flow shows an error, as an immutable value that can travel in an
 * Android Parcel. writeToParcel flattens the fields in a fixed order: booleans as 1 or 0 ints,
 * enums by name, and char sequences through TextUtils. The nested Creator reads them back in that
 * same order and passes them positionally to the primary constructor. CREATOR exposes that Creator
 * to Android, so adding or reordering a field means changing both sides together.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.dalveto.androidapp.R

/**
 * Every parameter except isDialog, type and appFeedbackSource has a default, so callers may pass
 * just those three.
 */
data class CommonErrorConfig(
    override val isDialog: Boolean,
    override val type: AuthErrorType,
    override val showBackBtn: Boolean = true,
    @DrawableRes override val errorViewIconId: Int = R.drawable.ic_candy_cross,
    @DrawableRes override val errorViewFullSizeIconId: Int = 0,
    @StringRes override val errorTitleId: Int = 0,
    override val errorTitle: CharSequence? = null,
    @StringRes override val errorMessageId: Int = 0,
    override val errorMessage: CharSequence? = null,
    override val showTvContactUs: Boolean = true,
    @StringRes override val tvContactUsMessageId: Int = R.string.feature_auth_keycloak___key_cloak_auth_contuct_us_btn,
    override val tvContactUsMessage: CharSequence? = null,
    override val showSubmitBtn: Boolean = true,
    @StringRes override val submitBtnTextId: Int = R.string.key_cloak_auth_retry_btn_txt,
    override val runAnalyticEvent: String? = null,
    override val appFeedbackSource: AuthFeedbackSource,
    override val submitBtnText: CharSequence? = null,
    override val dismissOnSubmitClicked: Boolean = true,
    override val dismissOnCloseClicked: Boolean = true,
    override val isOnlyClose: Boolean = false
) : AuthErrorConfig() {

    /**
     * Writes 20 values, and this order is the format that createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The reader treats any nonzero int as true.
        writeInt(if (isDialog) 1 else 0)
        // The reader resolves the name with valueOf, which throws if no constant has that name.
        writeString(type.name)
        writeInt(if (showBackBtn) 1 else 0)
        writeInt(errorViewIconId)
        writeInt(errorViewFullSizeIconId)
        writeInt(errorTitleId)
        // TextUtils keeps styled spans and also accepts a null title, which CHAR_SEQUENCE_CREATOR
        // reads back as null.
        TextUtils.writeToParcel(errorTitle, dest, flags)
        writeInt(errorMessageId)
        TextUtils.writeToParcel(errorMessage, dest, flags)
        writeInt(if (showTvContactUs) 1 else 0)
        writeInt(tvContactUsMessageId)
        TextUtils.writeToParcel(tvContactUsMessage, dest, flags)
        writeInt(if (showSubmitBtn) 1 else 0)
        writeInt(submitBtnTextId)
        // A null event survives the round trip, since writeString and readString both carry null.
        writeString(runAnalyticEvent)
        writeString(appFeedbackSource.name)
        TextUtils.writeToParcel(submitBtnText, dest, flags)
        writeInt(if (dismissOnSubmitClicked) 1 else 0)
        writeInt(if (dismissOnCloseClicked) 1 else 0)
        writeInt(if (isOnlyClose) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CommonErrorConfig> {
        /**
         * The reads are positional, so the fifteenth read (runAnalyticEvent) must match the
         * fifteenth write and the fifteenth constructor parameter.
         */
        override fun createFromParcel(`in`: Parcel) =
            CommonErrorConfig(
                `in`.readInt() != 0,
                AuthErrorType.valueOf(`in`.readString()!!),
                `in`.readInt() != 0,
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(`in`),
                `in`.readInt(),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(`in`),
                `in`.readInt() != 0,
                `in`.readInt(),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(`in`),
                `in`.readInt() != 0,
                `in`.readInt(),
                `in`.readString(),
                AuthFeedbackSource.valueOf(`in`.readString()!!),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(`in`),
                `in`.readInt() != 0,
                `in`.readInt() != 0,
                `in`.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<CommonErrorConfig>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonErrorConfig> = Creator()
    }

}
