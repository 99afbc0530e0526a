/*
 * Declares registration of a Worker with an auth method, which completes without a value.
 */
package com.yandex.dalveto.androidapp.profile.domain.gateways

import com.yandex.dalveto.androidapp.resources.Worker
import io.reactivex.Completable

interface RegistrationApi {
    fun registrationAsWorkerRx(worker: Worker, authType: auth.AuthServices.Method): Completable
}
