/*
 * Holds the presentation state of a list of sign-in providers, split into primary and hidden
 * groups, plus an expanded flag, while error and loading are read through from the wrapped domain
 * entity. Parcelable is implemented by hand. writeToParcel writes the entity, then each list as a
 * count followed by its items, then the flag as an int, and CREATOR reads the fields back in
 * exactly that order. Any change to one side must be mirrored in the other.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.presentation

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListEntity
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListError
import com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.adapter.KeycloakAuthProviderItem

data class KeycloakSocialListState(
    val sourceEntity: KeycloakSocialListEntity,
    val primaryProviders: List<KeycloakAuthProviderItem>,
    val hiddenProviders: List<KeycloakAuthProviderItem>,
    val isExpanded: Boolean,
) : Parcelable {

    /**
     * These are computed from sourceEntity rather than stored, so they are not written to the
     * parcel separately.
     */
    val error: KeycloakSocialListError?
        get() = sourceEntity.error
    val isLoading: Boolean
        get() = sourceEntity.isLoading

    /**
     * True only when both lists are empty; the entity's error or loading status is not considered.
     */
    fun isEmpty(): Boolean {
        return primaryProviders.isEmpty() && hiddenProviders.isEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        sourceEntity.writeToParcel(out, flags)
        // The size prefix tells createFromParcel how many records to read; for example, a size of
        // 3 means three item records follow before the hidden count.
        out.writeInt(primaryProviders.size)
        primaryProviders.forEach { it.writeToParcel(out, flags) }
        out.writeInt(hiddenProviders.size)
        hiddenProviders.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (isExpanded) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<KeycloakSocialListState> = object : Parcelable.Creator<KeycloakSocialListState> {

            override fun createFromParcel(parcel: Parcel): KeycloakSocialListState {
                val sourceEntity = KeycloakSocialListEntity.CREATOR.createFromParcel(parcel)
                val primaryProviders = mutableListOf<KeycloakAuthProviderItem>()
                val hiddenProviders = mutableListOf<KeycloakAuthProviderItem>()
                // The reads must follow the write order, with the primary count and its items
                // before the hidden ones, or items land in the wrong list.
                repeat(parcel.readInt()) {
                    primaryProviders.add(KeycloakAuthProviderItem.CREATOR.createFromParcel(parcel))
                }
                repeat(parcel.readInt()) {
                    hiddenProviders.add(KeycloakAuthProviderItem.CREATOR.createFromParcel(parcel))
                }
                // Any non-zero int is read as true, matching the 1 or 0 written for the flag.
                val isExpanded = parcel.readInt() != 0

                return KeycloakSocialListState(
                    sourceEntity = sourceEntity,
                    primaryProviders = primaryProviders,
                    hiddenProviders = hiddenProviders,
                    isExpanded = isExpanded,
                )
            }

            override fun newArray(size: Int): Array<KeycloakSocialListState?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Initial state: an empty entity, no providers and a collapsed list.
         */
        fun empty(): KeycloakSocialListState {
            return KeycloakSocialListState(
                sourceEntity = KeycloakSocialListEntity.empty(),
                primaryProviders = listOf(),
                hiddenProviders = listOf(),
                isExpanded = false,
            )
        }
    }
}
