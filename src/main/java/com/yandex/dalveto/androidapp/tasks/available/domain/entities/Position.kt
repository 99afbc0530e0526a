/*
 * A latitude/longitude pair that can be written to a Parcel and converted to a map geometry Point.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.entities

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.geometry.Point as GeoPoint

data class Position(
    val latitude: Double,
    val longitude: Double,
) : Parcelable {

    class Creator : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            // Reads latitude, then longitude, the same order writeToParcel writes them; swapping
            // either side would swap the coordinates.
            return Position(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }

    fun toPoint() = GeoPoint(latitude, longitude)

    companion object {
        // @JvmField exposes CREATOR as a static field, where Android looks for the Parcelable
        // creator.
        @JvmField
        val CREATOR: Parcelable.Creator<Position> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }
}
