/*
 * Joins the interface language queries with a cache that is fed by a stream of SupportedLanguages.
 * Callers start updates with that stream and must wait for awaitCacheInitialized before reading
 * the synchronous properties.
 */
package com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches

import com.yandex.crowd.core.initialization.InitializableCache
import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages
import com.yandex.dalveto.androidapp.localization.domain.interactors.InterfaceLanguageIdsInteractor

import io.reactivex.Completable
import io.reactivex.Observable

import io.reactivex.disposables.Disposable

interface InterfaceLanguageIdsCache : InitializableCache<SupportedLanguages>, InterfaceLanguageIdsInteractor {

    override fun awaitCacheInitialized(): Completable

    override fun startCacheUpdates(cacheUpdates: Observable<SupportedLanguages>): Disposable
}
