/*
 * A support-menu node that holds child items. Activating it asks the navigation strategy to show
 * its name with its children. It parcels itself by writing the child count and then each child.
 * Because the children are SupportItem parcelables, a tree of groups and help items round-trips
 * recursively.
 */
package com.yandex.dalveto.androidapp.support.structure.model.dto

import android.os.Parcel
import android.os.Parcelable

import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.support.structure.model.SupportNavigationStrategy

data class SupportGroup(override val key: String, val name: String, override val items: List<SupportItem>) : CompositeSupportItem() {

    override fun initiateAction(strategy: SupportNavigationStrategy, param: String?) {
        strategy.showGroup(name, items)
    }

    override fun getText(stringsProvider: StringsProvider): String = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(name)
        // The count is written before the children because createFromParcel needs it to know how
        // many parcelables to read back.
        out.writeInt(items.size)
        items.forEach {
            // writeParcelable stores each child's class name with its data, so mixed subclasses
            // are restored as their own types.
            out.writeParcelable(it, flags)
        }
    }

    class Creator : Parcelable.Creator<SupportGroup> {
        override fun createFromParcel(parcel: Parcel): SupportGroup {
            val key = parcel.readString()
            val name = parcel.readString()
            val size = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            val children = List(size) {
                // This class's class loader is passed so the child's recorded class name can be
                // resolved to the app's SupportItem subclasses.
                parcel.readParcelable<SupportItem>(SupportGroup::class.java.classLoader)
            } as List<SupportItem>
            return SupportGroup(key!!, name!!, children)
        }

        override fun newArray(size: Int): Array<SupportGroup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportGroup> = Creator()
    }
}
