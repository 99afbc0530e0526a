/*
 * A parcelable support item that opens an external URL given by a resource id; its text is the
 * stored name, and the root category key is ignored.
 */
package com.yandex.dalveto.androidapp.support.structure.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.support.structure.model.SupportNavigationStrategy

data class ExtUrlItem(
    override val key: String,
    val name: String,
    val urlResId: Int
) : SupportItem(), Parcelable {
    override fun initiateAction(strategy: SupportNavigationStrategy, rootCategoryKey: String?) =
        strategy.showExtUrl(urlResId)

    override fun getText(stringsProvider: StringsProvider): String = name

    /**
     * The order key, name, urlResId must match the reads in createFromParcel below.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(key)
        writeString(name)
        writeInt(urlResId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExtUrlItem> =
            object : Parcelable.Creator<ExtUrlItem> {

                // Reads fields back in the order they were written; a null key or name makes !!
                // throw.
                override fun createFromParcel(parcel: Parcel): ExtUrlItem =
                    ExtUrlItem(
                        key = parcel.readString()!!,
                        name = parcel.readString()!!,
                        urlResId = parcel.readInt()
                    )

                override fun newArray(size: Int): Array<ExtUrlItem?> = arrayOfNulls(size)

            }
    }
}
