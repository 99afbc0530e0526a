/*
 * Component for the confirmation screen, used only to inject DeleteAccountConfirmationFragment.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.confirmation

import com.yandex.dalveto.androidapp.profile.presentation.delete.confirmation.DeleteAccountConfirmationFragment

interface DeleteAccountConfirmationComponent {

    fun inject(fragment: DeleteAccountConfirmationFragment)
}
