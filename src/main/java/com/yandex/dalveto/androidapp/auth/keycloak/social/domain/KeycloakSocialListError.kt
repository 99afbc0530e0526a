/*
 * Defines the error kinds for the provider list as two singleton objects under a sealed parent.
 * Each object is parcelled by writing one int marker, which its CREATOR reads and discards before
 * returning the same instance, and from picks the kind that matches a throwable.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.domain

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.errors.exceptions.isNoConnectionError

sealed class KeycloakSocialListError : Parcelable {

    internal object NoConnection : KeycloakSocialListError() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The matching createFromParcel reads this int back, so the value written here and the
            // read in the creator must stay paired.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NoConnection> {
            override fun createFromParcel(parcel: Parcel): NoConnection {
                // Consumes the marker so that the parcel position lines up for whatever is read
                // next; its value is not checked.
                parcel.readInt()
                return NoConnection
            }

            override fun newArray(size: Int): Array<out NoConnection?> {
                return arrayOfNulls(size)
            }

        }
    }

    internal object UnknownError : KeycloakSocialListError() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<UnknownError> {
            override fun createFromParcel(parcel: Parcel): UnknownError {
                parcel.readInt()
                return UnknownError
            }

            override fun newArray(size: Int): Array<out UnknownError?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Only errors that are a lost connection become NoConnection. Any other
         * throwable becomes UnknownError.
         */
        fun from(error: Throwable) = when {
            error.isNoConnectionError() -> NoConnection
            else -> UnknownError
        }
    }
}
