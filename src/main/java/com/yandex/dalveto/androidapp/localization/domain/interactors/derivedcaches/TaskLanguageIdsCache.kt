package com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches

import com.yandex.crowd.core.initialization.InitializableCache
import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages
import com.yandex.dalveto.androidapp.localization.domain.interactors.TaskLanguageIdsInteractor
import wf.b_2
import wf.t_2
import zf.c_2

/**
 * One object both fills the task language-id lists and answers queries about them.
 */
interface TaskLanguageIdsCache : InitializableCache, TaskLanguageIdsInteractor {
    override fun startCacheUpdates(cacheUpdates: t_2<SupportedLanguages>): c_2

    override fun awaitCacheInitialized(): b_2
}
