/*
 * Two singleton contexts tell the login flow from the migration flow through isMigration. Both
 * write the same single int when parceled, and each CREATOR reads that int back and returns its
 * own singleton, so object identity survives a trip through a Parcel.
 */
package com.yandex.dalveto.androidapp.auth.keycloak

import android.os.Parcel
import android.os.Parcelable

sealed class KeycloakContext : Parcelable {

    object Login : KeycloakContext() {

        override val isMigration: Boolean
            get() = false

        @JvmField
        val CREATOR: Parcelable.Creator<Login> = object : Parcelable.Creator<Login> {
            override fun createFromParcel(parcel: Parcel): Login {
                // The int is read only to keep the parcel position in step with writeToParcel, and
                // its value is ignored.
                parcel.readInt()
                return Login
            }

            override fun newArray(size: Int): Array<Login?> = arrayOfNulls(size)

        }

    }

    object Migration : KeycloakContext() {

        override val isMigration: Boolean
            get() = true

        @JvmField
        val CREATOR: Parcelable.Creator<Migration> = object : Parcelable.Creator<Migration> {
            override fun createFromParcel(parcel: Parcel): Migration {
                parcel.readInt()
                return Migration
            }

            override fun newArray(size: Int): Array<Migration?> = arrayOfNulls(size)

        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Both variants write the same value, so which object comes back depends only on which
        // CREATOR the reading side uses.
        out.writeInt(1)
    }

    abstract val isMigration: Boolean

}
