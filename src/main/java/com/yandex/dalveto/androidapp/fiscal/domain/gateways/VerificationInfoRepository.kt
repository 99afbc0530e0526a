/*
 * Saves verification info as a Completable and streams it back wrapped in Optional, so an emission
 * can carry no info.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.gateways

import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationInfo
import com.yandex.dalveto.androidapp.utils.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface VerificationInfoRepository {

    fun save(info: VerificationInfo): Completable

    fun verificationInfoUpdates(): Observable<Optional<VerificationInfo>>
}
