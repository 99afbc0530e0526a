/*
 * A parcelable FAQ entry holding question and answer resource ids; its text is the question
 * resolved through the strings provider, and selecting it passes the root category key and both
 * ids to the navigation strategy.
 */
package com.yandex.dalveto.androidapp.support.structure.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.support.structure.model.SupportNavigationStrategy

data class FaqItem(
    override val key: String,
    val questionResId: Int,
    val answerResId: Int
) : SupportItem(), Parcelable {
    override fun getText(stringsProvider: StringsProvider): String =
        stringsProvider.getString(questionResId)

    /**
     * Unlike the URL and composite items, this passes rootCategoryKey on, and it may be null.
     */
    override fun initiateAction(strategy: SupportNavigationStrategy, rootCategoryKey: String?) =
        strategy.showFaq(rootCategoryKey, questionResId, answerResId)

    /**
     * Key, question id, then answer id; createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(key)
        writeInt(questionResId)
        writeInt(answerResId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FaqItem> =
            object : Parcelable.Creator<FaqItem> {

                override fun createFromParcel(parcel: Parcel): FaqItem =
                    FaqItem(
                        key = parcel.readString()!!,
                        questionResId = parcel.readInt(),
                        answerResId = parcel.readInt()
                    )

                override fun newArray(size: Int): Array<FaqItem?> = arrayOfNulls(size)

            }
    }
}
