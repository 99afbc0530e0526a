/*
 * Declares registration: register returns a Completable for registering a worker with the given
 * AuthServices.Method, and fetchRegistrationCode returns an Observable of RegistrationCode values.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.resources.Worker
import auth.AuthServices
import io.reactivex.Completable
import io.reactivex.Observable
import com.yandex.dalveto.androidapp.profile.domain.entities.RegistrationCode

interface RegistrationInteractor {

    fun register(worker: Worker, authType: AuthServices.Method): Completable

    fun fetchRegistrationCode(): Observable<RegistrationCode>

}
