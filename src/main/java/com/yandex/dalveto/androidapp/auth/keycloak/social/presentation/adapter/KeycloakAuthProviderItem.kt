/*
 * Wraps a domain provider entity with a "preferred" flag for use as a list item. Alias, type and
 * hidden flag are read through from the entity on every access. Parceling writes the entity first
 * and then the flag, and CREATOR reads them back in that same order.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.adapter

import android.os.Parcel
import android.os.Parcelable

import auth.AuthProvider as IdentityProvider

import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakAuthProviderEntity

data class KeycloakAuthProviderItem(
    val entityProvider: KeycloakAuthProviderEntity,
    val preferred: Boolean = false
) : Parcelable {

    val identityProvider: IdentityProvider
        get() = entityProvider.identityProvider

    val alias: String get() = identityProvider.alias

    val type: IdentityProvider.Type get() = identityProvider.type

    val isHidden: Boolean get() = entityProvider.isHidden

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: entity fields first, then preferred as 1 or 0.
     * Swapping the two would make the reader take entity bytes as the flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        entityProvider.writeToParcel(dest, flags)
        dest.writeInt(if (preferred) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<KeycloakAuthProviderItem> {
        /**
         * The entity's own CREATOR consumes its fields from the current parcel position, then the
         * next int is read. Any nonzero value, not just 1, becomes preferred = true.
         */
        override fun createFromParcel(parcel: Parcel): KeycloakAuthProviderItem {
            with(parcel) {
                return KeycloakAuthProviderItem(
                    entityProvider = KeycloakAuthProviderEntity.CREATOR.createFromParcel(this),
                    preferred = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<KeycloakAuthProviderItem?> {
            return arrayOfNulls(size)
        }
    }

}
