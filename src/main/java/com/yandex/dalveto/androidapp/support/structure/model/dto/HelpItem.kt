/*
 * A support-menu leaf that opens a help page. Activating it passes its name and content resource
 * id to the navigation strategy, and it can be written to a Parcel and rebuilt from one.
 */
package com.yandex.dalveto.androidapp.support.structure.model.dto

import android.os.Parcel
import android.os.Parcelable

import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.support.structure.model.SupportNavigationStrategy

data class HelpItem(override val key: String, val name: String, val contentResId: Int) : SupportItem() {

    override fun initiateAction(strategy: SupportNavigationStrategy, param: String?) {
        strategy.showHelp(name, contentResId)
    }

    override fun getText(stringsProvider: StringsProvider): String = name

    /**
     * Fields are written as key, name, resource id. Creator reads them back in this same order, so
     * both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(name)
        out.writeInt(contentResId)
    }

    class Creator : Parcelable.Creator<HelpItem> {
        /**
         * The `!!` assertions throw if the parcel holds a null string for key or name.
         */
        override fun createFromParcel(parcel: Parcel) = HelpItem(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        override fun newArray(size: Int): Array<HelpItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpItem> = Creator()
    }
}
