/*
 * A parcelable support item that groups help items under a name; selecting it hands the name and
 * items to the navigation strategy, and its text is the name itself with no resource lookup.
 */
package com.yandex.dalveto.androidapp.support.structure.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.support.structure.model.SupportNavigationStrategy

data class CompositeHelp(
    override val key: String,
    val name: String,
    override val items: List<HelpItem>
) : CompositeSupportItem(), Parcelable {
    override fun initiateAction(strategy: SupportNavigationStrategy, rootCategoryKey: String?) =
        strategy.showCompositeHelp(name, items)

    override fun getText(stringsProvider: StringsProvider): String = name

    override fun describeContents(): Int = 0

    /**
     * Writes key, name, then the item count followed by each item; createFromParcel must read in
     * exactly this order or every later field misaligns.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(key)
        writeString(name)
        writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CompositeHelp> =
            object : Parcelable.Creator<CompositeHelp> {

                // The count read first sizes the list, and each element is rebuilt from the parcel
                // in turn; a null key or name makes !! throw.
                override fun createFromParcel(parcel: Parcel): CompositeHelp =
                    CompositeHelp(
                        key = parcel.readString()!!,
                        name = parcel.readString()!!,
                        items = List(parcel.readInt(), { HelpItem.CREATOR.createFromParcel(parcel) })
                    )

                override fun newArray(size: Int): Array<CompositeHelp?> = arrayOfNulls(size)

            }
    }
}
