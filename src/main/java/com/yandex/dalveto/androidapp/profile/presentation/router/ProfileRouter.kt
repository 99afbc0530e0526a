/*
 * Extends Cicerone's Router with profile navigation steps. These step forward to phone
 * verification or an error screen, return to phone input or profile editing, exit with a message,
 * and show a dialog. Each step turns into commands that are executed by the navigator currently
 * attached.
 */
package com.yandex.dalveto.androidapp.profile.presentation.router

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorConfig
import com.yandex.dalveto.androidapp.core.navigation.BackWithMessage
import com.yandex.dalveto.androidapp.phone.PhoneScenario

open class ProfileRouter : Router() {

    open fun exit(message: String) {
        executeCommands(BackWithMessage(message))
    }

    fun toVerifySmsStep(phone: SecurePhone, smsData: SmsData) {
        executeCommands(Forward(ProfileScreen.VerifyPhoneScreen(phone, smsData)))
    }

    fun toInputPhoneStep() {
        backTo(ProfileScreen.ChangePhoneScreen(PhoneScenario.CHANGE))
    }

    fun changingSuccessful() {
        // Returns to the profile edit screen first, so the success dialog is shown above it.
        finish()
        executeCommands(ShowDialogCommand(ProfileScreen.ChangePhoneSuccessfulBottomSheetDialog))
    }

    fun finish() {
        backTo(ProfileScreen.ProfileEditScreen)
    }

    fun toError(config: AuthErrorConfig) {
        executeCommands(Forward(ProfileScreen.AuthErrorScreen(config)))
    }

    class ShowDialogCommand(val screen: Screen) : Command
}
