/*
 * Holds the state of a list of social login providers (the providers, recent auth types, a loading
 * flag, an optional preferred type and an optional error) and flattens it into an Android Parcel
 * so it can be saved and restored. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: provider count and then each provider, type count and then the type
 * names, the loading flag as an int, a presence flag with the preferred type name, and finally the
 * error.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.domain

import android.os.Parcel
import android.os.Parcelable
import auth.AuthProvider

data class KeycloakSocialListEntity(
    val providers: List<KeycloakAuthProviderEntity>,
    val latestAuthTypes: List<AuthProvider.Type>,
    val isLoading: Boolean,
    val preferredType: AuthProvider.Type? = null,
    val error: KeycloakSocialListError? = null
) : Parcelable {

    val isEmpty: Boolean
        get() = providers.isEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many providers to read back. For
        // example, with 2 providers it writes 2, then the fields of each provider.
        out.writeInt(providers.size)
        providers.map { it.writeToParcel(out, flags) }
        out.writeInt(latestAuthTypes.size)
        // Enum values are stored by name, and the reader rebuilds them with valueOf. A constant
        // renamed between a save and a restore would therefore throw.
        latestAuthTypes.map { out.writeString(it.name) }
        out.writeInt(if (isLoading) 1 else 0)
        // Writes a 1 followed by the name, or a lone 0 when there is no preferred type, so the
        // reader knows whether a string follows.
        preferredType?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)
        // writeParcelable records the concrete error class, so readParcelable can find the CREATOR
        // of that subclass; a null error is written as null.
        out.writeParcelable(error, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeycloakSocialListEntity> = object : Parcelable.Creator<KeycloakSocialListEntity> {
            override fun createFromParcel(parcel: Parcel): KeycloakSocialListEntity {
                val providersCount = parcel.readInt()
                val providers = ArrayList<KeycloakAuthProviderEntity>(providersCount)
                for (i in 0 until providersCount) {
                    providers.add(KeycloakAuthProviderEntity.CREATOR.createFromParcel(parcel))
                }
                val authTypesCount = parcel.readInt()
                val latestAuthTypes = ArrayList<AuthProvider.Type>(authTypesCount)
                for (i in 0 until authTypesCount) {
                    latestAuthTypes.add(AuthProvider.Type.valueOf(parcel.readString()!!))
                }
                return KeycloakSocialListEntity(
                    providers = providers,
                    latestAuthTypes = latestAuthTypes,
                    isLoading = parcel.readInt() != 0,
                    preferredType =
                    if (parcel.readInt() == 0) null
                    else enumValueOf<AuthProvider.Type>(parcel.readString()!!),
                    error = parcel.readParcelable(KeycloakSocialListEntity::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<out KeycloakSocialListEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * An empty list that is not loading makes isEmpty true, so the first non-forced fetch
         * still runs.
         */
        fun empty() = KeycloakSocialListEntity(emptyList(), emptyList(), false)
    }
}
