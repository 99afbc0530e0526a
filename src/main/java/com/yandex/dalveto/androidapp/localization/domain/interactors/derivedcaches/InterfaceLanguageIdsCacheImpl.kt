/*
 * Keeps the supported and preferred interface language ids in two BehaviorSubjects.
 * startCacheUpdates subscribes two chains: one maps each SupportedLanguages to its interface
 * language ids, and the other combines those ids with the locale list and stores the result of
 * findLanguageIdsIntersection as the preferred list. The synchronous getters read the subjects'
 * latest values and throw until each subject has emitted, which is what awaitCacheInitialized
 * waits for. The current language is the first preferred id, or English when the list is empty.
 */
package com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches

import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages

import io.reactivex.Completable
import io.reactivex.Observable

import io.reactivex.subjects.BehaviorSubject

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

class InterfaceLanguageIdsCacheImpl(
    private val localeProvider: LocaleProvider,
) : InterfaceLanguageIdsCache {

    private val preferredInterfaceLanguageIdsSubject: BehaviorSubject<List<LanguageId>> = BehaviorSubject.create()

    private val supportedInterfaceLanguageIdsSubject: BehaviorSubject<List<LanguageId>> = BehaviorSubject.create()

    /**
     * Recomputes the preferred ids whenever either the supported list or the locale list changes.
     * combineLatest emits nothing until both sources have a value.
     */
    private fun observePreferredInterfaceLanguageIdsUpdates() = Observable.combineLatest(
        supportedInterfaceLanguageIdsSubject,
        localeProvider.localeListUpdates(),
        ::findLanguageIdsIntersection,
    ).subscribe { preferredInterfaceLanguageIdsSubject.onNext(it) }

    private fun observeSupportedInterfaceLanguageIdsUpdates(
        cacheUpdates: Observable<SupportedLanguages>
    ) = cacheUpdates
        .map { supportedLanguages -> supportedLanguages.interfaceLanguages.map { it.languageId } }
        .subscribe { supportedInterfaceLanguageIdsSubject.onNext(it) }

    // completes once both subjects have emitted a value
    override fun awaitCacheInitialized(): Completable = Observable.combineLatest(
        preferredInterfaceLanguageIdsSubject,
        supportedInterfaceLanguageIdsSubject
    ) { _, _ -> Unit }.firstElement().ignoreElement()

    /**
     * distinctUntilChanged stops a re-emit when a new preferred list has the same first id, or
     * when an empty list follows another empty list.
     */
    override fun currentInterfaceLanguageIdUpdates() = preferredInterfaceLanguageIdsSubject
        .map { if (it.isNotEmpty()) it.first() else LanguageId.ENGLISH }
        .distinctUntilChanged()

    override val currentInterfaceLanguage: LanguageId
        get() = preferredInterfaceLanguageIds.let {
            if (it.isNotEmpty()) it.first() else LanguageId.ENGLISH
        }

    override val preferredInterfaceLanguageIds
        get() = preferredInterfaceLanguageIdsSubject.getValue()
            ?: throw IllegalStateException("You must await awaitCacheInitialized before call preferredInterfaceLanguageIds")

    override val supportedInterfaceLanguageIds
        get() = supportedInterfaceLanguageIdsSubject.getValue()
            ?: throw IllegalStateException("You must await awaitCacheInitialized before call supportedInterfaceLanguageIds")

    override fun preferredInterfaceLangaugeIdsUpdates() = preferredInterfaceLanguageIdsSubject.hide()


    /**
     * Disposing the returned CompositeDisposable stops both chains. The subjects keep their last
     * values.
     */
    override fun startCacheUpdates(cacheUpdates: Observable<SupportedLanguages>): Disposable = CompositeDisposable(
        observeSupportedInterfaceLanguageIdsUpdates(cacheUpdates),
        observePreferredInterfaceLanguageIdsUpdates()
    )
}
