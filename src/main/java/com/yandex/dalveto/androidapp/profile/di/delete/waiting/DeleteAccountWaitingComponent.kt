/*
 * Declares the injection entry point that fills a DeleteAccountWaitingFragment's dependencies.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.waiting

import com.yandex.dalveto.androidapp.profile.presentation.delete.waiting.DeleteAccountWaitingFragment

interface DeleteAccountWaitingComponent {
    fun inject(deleteAccountWaitingFragment: DeleteAccountWaitingFragment)
}
