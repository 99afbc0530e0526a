/*
 * Parcelable pair of file source and file type, written to a Parcel as the two enum constant names
 * and rebuilt by looking those names up again.
 */
package com.yandex.dalveto.androidapp.workspace.services.file

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.workspace.utils.file.FileSource
import com.yandex.dalveto.androidapp.workspace.utils.file.FileType

data class RequestParams(
        val fileSource: FileSource,
        val fileType: FileType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the source name first and then the type name, so these two writes
        // must stay in this order.
        parcel.writeString(fileSource.name)
        parcel.writeString(fileType.name)
    }

    class Creator : Parcelable.Creator<RequestParams> {
        /**
         * A name missing from the enum makes enumValueOf throw IllegalArgumentException, and a
         * null string fails the !! check.
         */
        override fun createFromParcel(source: Parcel) = RequestParams(
                enumValueOf<FileSource>(source.readString()!!),
                enumValueOf<FileType>(source.readString()!!)
        )

        override fun newArray(size: Int): Array<RequestParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestParams> = Creator()
    }
}
