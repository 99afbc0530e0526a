/*
 * Carries a file source and file type across Android Parcel boundaries by writing each enum as its
 * name string and rebuilding it with valueOf.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileSource
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileType

data class RequestParams(
        val fileSource: FileSource,
        val fileType: FileType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order of fileSource then fileType must match the reads in createFromParcel.
        out.writeString(fileSource.name)
        out.writeString(fileType.name)
    }

    /**
     * Naming the companion CREATOR exposes the static field that the Parcelable machinery looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<RequestParams> {
        override fun createFromParcel(parcel: Parcel): RequestParams {
            // A null string fails at !!, and a name missing from the enum makes valueOf throw
            // IllegalArgumentException.
            return RequestParams(
                    FileSource.valueOf(parcel.readString()!!),
                    FileType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RequestParams?> {
            return arrayOfNulls(size)
        }
    }
}
