/*
 * Contract for saving login records and reading them all back as reactive operations.
 */
package com.yandex.dalveto.androidapp.auth.migration

import io.reactivex.Completable
import io.reactivex.Single

interface LoginMetadataRepository {

    fun save(loginMetadata: LoginMetadata): Completable

    fun logins(): Single<List<LoginMetadata>>
}
