/*
 * Combines cache setup driven by SupportedLanguages updates with the task language id queries. A
 * single object therefore receives language updates and also answers which task languages apply to
 * the device locales.
 */
package com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches

import com.yandex.crowd.core.initialization.InitializableCache
import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages
import com.yandex.dalveto.androidapp.localization.domain.interactors.TaskLanguageIdsInteractor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface TaskLanguageIdsCache : InitializableCache<SupportedLanguages>, TaskLanguageIdsInteractor {
    override fun startCacheUpdates(cacheUpdates: Observable<SupportedLanguages>): Disposable

    override fun awaitCacheInitialized(): Completable
}
