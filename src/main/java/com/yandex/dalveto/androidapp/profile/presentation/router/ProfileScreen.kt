/*
 * Declares the profile flow's navigation destinations for the Cicerone router. Each destination
 * with creation logic either builds an Intent for RootActivity or returns a fragment from that
 * fragment's own factory method, passing along the screen's constructor arguments. The supplied
 * FragmentFactory is never used. ChangePhoneSuccessfulBottomSheetDialog implements neither
 * ActivityScreen nor FragmentScreen, so it carries no creation logic here.
 */
package com.yandex.dalveto.androidapp.profile.presentation.router

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.yandex.dalveto.androidapp.RootActivity
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.ModalAuthErrorFragment
import com.yandex.dalveto.androidapp.auth.keycloak.sms.SmsVerificationFragment
import com.yandex.dalveto.androidapp.phone.PhoneScenario
import com.yandex.dalveto.androidapp.profile.presentation.area.AreaSelectionFragment
import com.yandex.dalveto.androidapp.profile.presentation.area.AreaType
import com.yandex.dalveto.androidapp.profile.presentation.edit.ProfileEditFragment
import com.yandex.dalveto.androidapp.profile.presentation.edit.phone.ChangePhoneFragment

/**
 * Sealed, so every profile destination is declared in this one class.
 */
sealed class ProfileScreen : Screen {

    /**
     * This is the only activity destination, and it leaves the fragment flow by opening
     * RootActivity.
     */
    object MainScreen : ProfileScreen(), ActivityScreen {
        override fun createIntent(context: Context) = Intent(context, RootActivity::class.java)
    }

    object ProfileEditScreen : ProfileScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment = ProfileEditFragment.newInstance
    }

    /**
     * Being a data class, two instances with equal scenarios compare equal, and the scenario stays
     * private to the screen.
     */
    data class ChangePhoneScreen(private val phoneScenario: PhoneScenario) : ProfileScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment = ChangePhoneFragment.getNewInstance(phoneScenario)
    }

    /**
     * The error config goes unchanged to the modal error fragment.
     */
    data class AuthErrorScreen(private val config: AuthErrorConfig) : ProfileScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment = ModalAuthErrorFragment.getNewInstance(config)
    }

    /**
     * Both the phone and the SMS data are needed to build the verification fragment and are kept
     * private.
     */
    data class VerifyPhoneScreen(private val initialPhone: SecurePhone, private val smsData: SmsData) : ProfileScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment = SmsVerificationFragment.getNewInstance(initialPhone, smsData)
    }

    /**
     * A marker object with equality and toString from the data object, but with no Intent or
     * fragment builder.
     */
    data object ChangePhoneSuccessfulBottomSheetDialog : ProfileScreen()

    object CountrySelectionScreen : ProfileScreen(), FragmentScreen {
        /**
         * The area type is fixed to COUNTRY, so this screen takes no arguments.
         */
        override fun createFragment(factory: FragmentFactory): Fragment = AreaSelectionFragment.getNewInstance(AreaType.COUNTRY)
    }
}
