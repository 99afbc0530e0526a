package com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches

import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages

import wf.b_2
import wf.t_2

import xg.a_2

import zf.c_2

class InterfaceLanguageIdsCacheImpl(
    private val localeProvider: LocaleProvider,
) : InterfaceLanguageIdsCache {

    private val preferredInterfaceLanguageIdsSubject: a_2<List<LanguageId>> = a_2.e2()

    private val supportedInterfaceLanguageIdsSubject: a_2<List<LanguageId>> = a_2.e2()

    /**
     * Preferred ids come from findLanguageIdsIntersection over the supported ids and the device
     * locale list updates.
     */
    private fun observePreferredInterfaceLanguageIdsUpdates() = t_2.v(
        supportedInterfaceLanguageIdsSubject,
        localeProvider.localeListUpdates(),
        ::findLanguageIdsIntersection,
    ).subscribe { preferredInterfaceLanguageIdsSubject.e(it) }

    /**
     * Keeps only the languageId of each interface language.
     */
    private fun observeSupportedInterfaceLanguageIdsUpdates(
        cacheUpdates: t_2<SupportedLanguages>
    ) = cacheUpdates
        .X0 { supportedLanguages -> supportedLanguages.interfaceLanguages.map { it.languageId } }
        .subscribe { supportedInterfaceLanguageIdsSubject.e(it) }

    // completes once both subjects have emitted a value
    override fun awaitCacheInitialized(): b_2 = t_2.v(
        preferredInterfaceLanguageIdsSubject,
        supportedInterfaceLanguageIdsSubject
    ) { _, _ -> Unit }.w0().A()

    /**
     * An empty preferred list maps to English, the same rule as currentInterfaceLanguage.
     */
    override fun currentInterfaceLanguageIdUpdates() = preferredInterfaceLanguageIdsSubject
        .X0 { if (it.isNotEmpty()) it.first() else LanguageId.ENGLISH }
        .d0()

    override val currentInterfaceLanguage: LanguageId
        get() = preferredInterfaceLanguageIds.let {
            if (it.isNotEmpty()) it.first() else LanguageId.ENGLISH
        }

    /**
     * Both list getters throw IllegalStateException while their subject holds no value.
     */
    override val preferredInterfaceLanguageIds
        get() = preferredInterfaceLanguageIdsSubject.g2()
            ?: throw IllegalStateException("You must await awaitCacheInitialized before call preferredInterfaceLanguageIds")

    override val supportedInterfaceLanguageIds
        get() = supportedInterfaceLanguageIdsSubject.g2()
            ?: throw IllegalStateException("You must await awaitCacheInitialized before call supportedInterfaceLanguageIds")

    override fun preferredInterfaceLangaugeIdsUpdates() = preferredInterfaceLanguageIdsSubject.M0()


    /**
     * These two subscriptions are the only writers to the subjects, so awaitCacheInitialized
     * cannot complete before this is called.
     */
    override fun startCacheUpdates(cacheUpdates: t_2<SupportedLanguages>): c_2 = zf.b_2(
        observeSupportedInterfaceLanguageIdsUpdates(cacheUpdates),
        observePreferredInterfaceLanguageIdsUpdates()
    )
}
