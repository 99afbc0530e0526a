package com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches

import com.yandex.crowd.core.initialization.CacheInitializable
import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages
import com.yandex.dalveto.androidapp.localization.domain.interactors.InterfaceLanguageIdsInteractor

import wf.b_2
import wf.t_2

import zf.c_2

/**
 * Interface language lists derived from SupportedLanguages; in InterfaceLanguageIdsCacheImpl,
 * reads throw until awaitCacheInitialized completes.
 */
interface InterfaceLanguageIdsCache : CacheInitializable<SupportedLanguages>, InterfaceLanguageIdsInteractor {

    override fun awaitCacheInitialized(): b_2

    override fun startCacheUpdates(cacheUpdates: t_2<SupportedLanguages>): c_2
}
