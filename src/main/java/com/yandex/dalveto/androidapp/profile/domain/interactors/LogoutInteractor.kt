/*
 * Declares logging the user out for a given reason as a Completable.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import io.reactivex.Completable

interface LogoutInteractor {
    fun logout(reason: LogoutReason): Completable
}
