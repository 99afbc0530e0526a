package com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches

import androidx.core.os.LocaleListCompat
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages
import wf.b_2
import wf.t_2
import xg.a_2
import zf.c_2

class TaskLanguageIdsCacheImpl(
    private val localeProvider: LocaleProvider,
) : TaskLanguageIdsCache {
    private val supportedTaskLanguageIdsSubject = a_2.e2<List<LanguageId>>()
    private val preferredTaskLanguageIdsSubject = a_2.e2<List<LanguageId>>()


    /**
     * Preferred ids are recomputed from the supported ids and the locale list, in locale order.
     */
    private fun observePreferredTaskLanguageIdsUpdates(): c_2 {
        return t_2.v(
            supportedTaskLanguageIdsSubject,
            localeProvider.localeListUpdates(),
        ) { taskLangaugeIds: List<LanguageId>, localeList: LocaleListCompat ->
            findLanguageIdsIntersection(taskLangaugeIds, localeList)
        }.subscribe { languageIds ->
            preferredTaskLanguageIdsSubject.e(languageIds)
        }
    }

    private fun observeSupportedTaskLangaugeIdsUpdates(cacheUpdates: t_2<SupportedLanguages>): c_2 {
        return cacheUpdates
            .X0 { it.taskLanguages.map { lang -> lang.languageId } }
            .subscribe {
                supportedTaskLanguageIdsSubject.e(it)
            }
    }

    /**
     * The preferred-ids subscription reads the supported ids, so both are handed back together as
     * one c_2.
     */
    override fun startCacheUpdates(cacheUpdates: t_2<SupportedLanguages>): c_2 {
        return zf.b_2(
            observeSupportedTaskLangaugeIdsUpdates(cacheUpdates = cacheUpdates),
            observePreferredTaskLanguageIdsUpdates(),
        )
    }

    /**
     * Wait on this before calling the getters below, which throw until both lists hold a value.
     */
    override fun awaitCacheInitialized(): b_2 {
        return t_2.v(
            preferredTaskLanguageIdsSubject,
            supportedTaskLanguageIdsSubject,
        ) { _: List<LanguageId>, _: List<LanguageId> -> }.w0().A()
    }

    override fun currentTaskLanguageIdUpdates(): t_2<LanguageId> {
        return preferredTaskLanguageIdsSubject
            .X0 { ids -> if (ids.isNotEmpty()) ids.first() else LanguageId.ENGLISH }
            .d0()
    }

    override fun preferredTaskLanguageIdsUpdates(): t_2<List<LanguageId>> {
        return preferredTaskLanguageIdsSubject.M0()
    }

    override fun getCurrentTaskLanguageId(): LanguageId {
        val preferredTaskLanguageIds = getPreferredTaskLanguageIds()
        // If no locale matched, ENGLISH is used.
        return if (preferredTaskLanguageIds.isNotEmpty()) preferredTaskLanguageIds.first() else LanguageId.ENGLISH
    }

    override fun getPreferredTaskLanguageIds(): List<LanguageId> {
        // A null result means no list is stored yet, and the call throws instead of returning an
        // empty list.
        return preferredTaskLanguageIdsSubject.g2()
            ?: error("You must await awaitCacheInitialized before call preferredTaskLanguageIds")
    }

    override fun getSupportedTaskLanguageIds(): List<LanguageId> {
        return supportedTaskLanguageIdsSubject.g2()
            ?: error("You must await awaitCacheInitialized before call supportedTaskLanguageIds")
    }
}
