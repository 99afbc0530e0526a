/*
 * Pairs an AuthProvider with a hidden flag and implements Parcelable by hand, so it can be put
 * into a Parcel.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.domain

import android.os.Parcel
import android.os.Parcelable
import auth.AuthProvider

data class KeycloakAuthProviderEntity(
    val identityProvider: AuthProvider,
    val isHidden: Boolean,
) : Parcelable {
    /**
     * alias and type are read from the provider on each access and are not stored, so they never
     * enter the parcel or equals/hashCode.
     */
    val alias: String
        get() = identityProvider.alias()

    val type: AuthProvider.Type
        get() = identityProvider.type()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as the provider first and then the flag as 1 or 0; createFromParcel must
     * read them in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(identityProvider, flags)
        out.writeInt(if (isHidden) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<KeycloakAuthProviderEntity> {
        override fun createFromParcel(parcel: Parcel): KeycloakAuthProviderEntity {
            return KeycloakAuthProviderEntity(
                parcel.readParcelable(KeycloakAuthProviderEntity::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<KeycloakAuthProviderEntity?> {
            return arrayOfNulls(size)
        }
    }

}
