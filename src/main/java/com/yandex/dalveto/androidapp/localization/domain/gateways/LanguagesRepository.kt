/*
 * Declares storage for supported languages, where saving completes without a value and updates
 * arrive as a stream of snapshots.
 */
package com.yandex.dalveto.androidapp.localization.domain.gateways

import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages

import io.reactivex.Completable
import io.reactivex.Observable

interface LanguagesRepository {

    fun supportedLanguagesUpdates(): Observable<SupportedLanguages>

    fun save(supportedLanguages: SupportedLanguages): Completable
}
