/*
 * Defines the destinations of the Keycloak login flow as Cicerone screens that can also be saved
 * to a Parcel. When the router navigates to a screen, a FragmentScreen subclass builds its
 * fragment in createFragment and an ActivityScreen subclass builds an Intent in createIntent and
 * passes it through wrapIntent. Screens with no arguments are Kotlin objects: they write one
 * placeholder int and return the same instance when read back. Data-class screens write their
 * Parcelable fields in a fixed order, and their CREATOR reads the fields back in that same order.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import oauth.OAuthFragments

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.yandex.dalveto.androidapp.RootActivity
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.ModalAuthErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.init.KeycloakInitLoginFlowFragment
import com.yandex.dalveto.androidapp.auth.keycloak.phone.InputPhoneFragment
import com.yandex.dalveto.androidapp.auth.keycloak.sms.SmsVerificationFragment
import com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.KeycloakSocialListFragment
import com.yandex.dalveto.androidapp.auth.keycloak.status.KeycloakStatusFragment
import com.yandex.dalveto.androidapp.profile.presentation.registration.RegistrationFlowActivity

import auth.AuthServices

import auth.AuthProvider

/**
 * Sealed, so every screen of the flow is one of the nested types below and a `when` over them can
 * be exhaustive.
 */
sealed class KeycloakLoginFlowScreen : Screen, Parcelable {

    /**
     * Entry screen of the flow, with no arguments.
     */
    object InitLoginFlowScreen : KeycloakLoginFlowScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return KeycloakInitLoginFlowFragment.newInstance
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<InitLoginFlowScreen> {
            override fun createFromParcel(parcel: Parcel): InitLoginFlowScreen {
                // Consumes the placeholder int written by writeToParcel so the parcel's read
                // position stays in step with what was written; the value itself is ignored.
                parcel.readInt()
                // Returns the singleton, so a restored screen is the same instance as before and
                // compares equal by reference.
                return InitLoginFlowScreen
            }

            override fun newArray(size: Int): Array<InitLoginFlowScreen?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one int so the object leaves a payload in the parcel; the CREATOR must read
            // exactly one int back, so change both sides together.
            parcel.writeInt(1) // dummy
        }
    }

    /**
     * Argument-free screen that shows the social login list; it uses the same placeholder-int
     * round trip as InitLoginFlowScreen.
     */
    object SocialListScreen : KeycloakLoginFlowScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return KeycloakSocialListFragment.getNewInstance()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialListScreen> {
            override fun createFromParcel(parcel: Parcel): SocialListScreen {
                parcel.readInt()
                return SocialListScreen
            }

            override fun newArray(size: Int): Array<SocialListScreen?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1) // dummy
        }
    }

    /**
     * Argument-free screen for entering a phone number, with the same one-int parcel format.
     */
    object InputPhoneScreen : KeycloakLoginFlowScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return InputPhoneFragment.newInstance
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<InputPhoneScreen> {
            override fun createFromParcel(parcel: Parcel): InputPhoneScreen {
                parcel.readInt()
                return InputPhoneScreen
            }

            override fun newArray(size: Int): Array<InputPhoneScreen?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1) // dummy
        }
    }

    /**
     * Carries the phone and SMS data into SmsVerificationFragment; as a data class, two screens
     * with equal initialPhone and smsData are equal.
     */
    data class VerifySmsScreen(
        private val initialPhone: SecurePhone,
        private val smsData: SmsData,
    ) : KeycloakLoginFlowScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return SmsVerificationFragment.getNewInstance(
                initialPhone = initialPhone,
                smsData = smsData
            )
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<VerifySmsScreen> {
                override fun createFromParcel(parcel: Parcel): VerifySmsScreen {
                    // Uses this class's class loader so the parcel can resolve the SecurePhone
                    // class; the !! turns a null read into a NullPointerException, so
                    // writeToParcel must never write null here.
                    val initialPhone = parcel.readParcelable<SecurePhone>(VerifySmsScreen::class.java.classLoader)!!
                    // Read second because writeToParcel writes smsData second; swapping either
                    // side would hand each field the other's bytes.
                    val smsData = parcel.readParcelable<SmsData>(VerifySmsScreen::class.java.classLoader)!!
                    return VerifySmsScreen(
                        initialPhone = initialPhone,
                        smsData = smsData,
                    )
                }

                override fun newArray(size: Int): Array<VerifySmsScreen?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order initialPhone then smsData is the contract that createFromParcel
            // relies on.
            parcel.writeParcelable(initialPhone, flags)
            parcel.writeParcelable(smsData, flags)
        }
    }

    /**
     * Activity screen that leaves the fragment flow for the registration activity. It builds the
     * start intent with the KEYCLOAK method and then passes it through wrapIntent.
     */
    object InputRegistrationDatatScreen : KeycloakLoginFlowScreen(), ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return wrapIntent(
                context,
                RegistrationFlowActivity.getStartIntent(
                    context,
                    AuthServices.Method.KEYCLOAK
                )
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<InputRegistrationDatatScreen> {
            override fun createFromParcel(parcel: Parcel): InputRegistrationDatatScreen {
                // Same one-int placeholder pairing as the other object screens.
                parcel.readInt()
                return InputRegistrationDatatScreen
            }

            override fun newArray(size: Int): Array<InputRegistrationDatatScreen?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1) // dummy
        }
    }

    /**
     * The provider may be null, and KeycloakStatusFragment receives it unchanged either way.
     */
    data class CheckUserStatusScreen(
        private val identityProvider: AuthProvider?,
    ) : KeycloakLoginFlowScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return KeycloakStatusFragment.getNewInstance(identityProvider)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CheckUserStatusScreen> {
                override fun createFromParcel(parcel: Parcel): CheckUserStatusScreen {
                    // No !! here, so a null written by writeToParcel is read back as null and
                    // rebuilds a screen with no provider.
                    val identityProvider = parcel.readParcelable<AuthProvider>(CheckUserStatusScreen::class.java.classLoader)
                    return CheckUserStatusScreen(identityProvider)
                }

                override fun newArray(size: Int): Array<CheckUserStatusScreen?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Parcel.writeParcelable writes a null marker for a null value, which readParcelable
            // turns back into null.
            parcel.writeParcelable(identityProvider, flags)
        }
    }

    /**
     * Starts the OAuth token request for a provider that must be present, unlike in
     * CheckUserStatusScreen.
     */
    data class RequestTokenScreen(
        private val provider: AuthProvider,
    ) : KeycloakLoginFlowScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return OAuthFragments.create(identityProvider = provider)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RequestTokenScreen> {
                override fun createFromParcel(parcel: Parcel): RequestTokenScreen {
                    // The !! throws if the parcel holds null, which only happens if the parcel was
                    // not written by writeToParcel from a valid screen.
                    val provider = parcel.readParcelable<AuthProvider>(RequestTokenScreen::class.java.classLoader)!!
                    return RequestTokenScreen(
                        provider = provider,
                    )
                }

                override fun newArray(size: Int): Array<RequestTokenScreen?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(this.provider, flags)
        }
    }

    /**
     * Activity screen that leaves the login flow for RootActivity; its intent also goes through
     * wrapIntent.
     */
    object MainWorkerScreen : KeycloakLoginFlowScreen(), ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return wrapIntent(context, Intent(context, RootActivity::class.java))
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MainWorkerScreen> {
            override fun createFromParcel(parcel: Parcel): MainWorkerScreen {
                // Reads back the placeholder int and returns the singleton, like the other
                // argument-free screens.
                parcel.readInt()
                return MainWorkerScreen
            }

            override fun newArray(size: Int): Array<MainWorkerScreen?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1) // dummy
        }
    }

    /**
     * Opens the modal error fragment built from config, so the error content travels with the
     * screen through a save and restore.
     */
    data class AuthErrorScreen(
        private val config: AuthErrorConfig,
    ) : KeycloakLoginFlowScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ModalAuthErrorFragment.getNewInstance(config)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AuthErrorScreen> {
                override fun createFromParcel(parcel: Parcel): AuthErrorScreen {
                    // A missing config throws instead of building a screen with no error to show.
                    val config = parcel.readParcelable<AuthErrorConfig>(AuthErrorScreen::class.java.classLoader)!!
                    return AuthErrorScreen(
                        config = config,
                    )
                }

                override fun newArray(size: Int): Array<AuthErrorScreen?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the single field that createFromParcel reads back.
            parcel.writeParcelable(config, flags)
        }
    }
}
