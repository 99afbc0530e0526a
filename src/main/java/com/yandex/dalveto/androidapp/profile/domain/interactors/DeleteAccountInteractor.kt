/*
 * Declares account deletion as one Completable that takes the survey input.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import io.reactivex.Completable

interface DeleteAccountInteractor {
    fun delete(input: DeleteAccountInput): Completable
}
