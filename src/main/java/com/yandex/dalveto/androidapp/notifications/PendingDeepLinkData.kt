/*
 * Holds a deep link URI with its LinkSource and implements Parcelable by hand. writeToParcel
 * writes the URI and then the enum name of the source, and Creator reads them back in the same
 * order.
 */
package com.yandex.dalveto.androidapp.notifications

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PendingDeepLinkData(
    val uri: Uri,
    val source: LinkSource
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(source.name)
    }

    class Creator : Parcelable.Creator<PendingDeepLinkData> {
        /**
         * The non-null assertions throw if either value is missing, and valueOf throws for an
         * unknown source name.
         */
        override fun createFromParcel(parcel: Parcel) = PendingDeepLinkData(
            parcel.readParcelable(PendingDeepLinkData::class.java.classLoader)!!,
            LinkSource.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<PendingDeepLinkData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingDeepLinkData> = Creator()
    }
}
