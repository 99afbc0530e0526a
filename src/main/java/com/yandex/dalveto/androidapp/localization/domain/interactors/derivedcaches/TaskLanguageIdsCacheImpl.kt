/*
 * Holds two BehaviorSubjects: the supported task language ids, fed from SupportedLanguages
 * updates, and the preferred ids, recomputed by intersecting those with the device locale list.
 * Callers must call startCacheUpdates and let awaitCacheInitialized complete before using the
 * synchronous getters, which throw while a subject holds no value. Both the streams and the
 * getters fall back to English when no preferred id exists.
 */
package com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches

import androidx.core.os.LocaleListCompat
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

class TaskLanguageIdsCacheImpl(
    private val localeProvider: LocaleProvider,
) : TaskLanguageIdsCache {
    /**
     * Both subjects start empty, and getValue returns null until the first onNext.
     */
    private val supportedTaskLanguageIdsSubject = BehaviorSubject.create<List<LanguageId>>()
    private val preferredTaskLanguageIdsSubject = BehaviorSubject.create<List<LanguageId>>()


    private fun observePreferredTaskLanguageIdsUpdates(): Disposable {
        // combineLatest emits only after both the supported ids and a locale list have arrived,
        // and then again on every change to either one.
        return Observable.combineLatest(
            supportedTaskLanguageIdsSubject,
            localeProvider.localeListUpdates(),
        ) { taskLangaugeIds: List<LanguageId>, localeList: LocaleListCompat ->
            findLanguageIdsIntersection(taskLangaugeIds, localeList)
        }.subscribe { languageIds ->
            preferredTaskLanguageIdsSubject.onNext(languageIds)
        }
    }

    /**
     * Only the languageId of each task language is kept, in the order SupportedLanguages gives
     * them.
     */
    private fun observeSupportedTaskLangaugeIdsUpdates(cacheUpdates: Observable<SupportedLanguages>): Disposable {
        return cacheUpdates
            .map { it.taskLanguages.map { lang -> lang.languageId } }
            .subscribe {
                supportedTaskLanguageIdsSubject.onNext(it)
            }
    }

    /**
     * The preferred-ids subscription reads the supported ids, so both are handed back together as
     * one Disposable.
     */
    override fun startCacheUpdates(cacheUpdates: Observable<SupportedLanguages>): Disposable {
        return CompositeDisposable(
            observeSupportedTaskLangaugeIdsUpdates(cacheUpdates = cacheUpdates),
            observePreferredTaskLanguageIdsUpdates(),
        )
    }

    override fun awaitCacheInitialized(): Completable {
        // Completes at the first point when both subjects hold a value. Because the preferred ids
        // need the locale list as well, it also waits for the first locale list.
        return Observable.combineLatest(
            preferredTaskLanguageIdsSubject,
            supportedTaskLanguageIdsSubject,
        ) { _: List<LanguageId>, _: List<LanguageId> -> }.firstElement().ignoreElement()
    }

    override fun currentTaskLanguageIdUpdates(): Observable<LanguageId> {
        return preferredTaskLanguageIdsSubject
            .map { ids -> if (ids.isNotEmpty()) ids.first() else LanguageId.ENGLISH }
            .distinctUntilChanged()
    }

    override fun preferredTaskLanguageIdsUpdates(): Observable<List<LanguageId>> {
        // hide stops callers from casting the stream back to the subject and pushing their own
        // values.
        return preferredTaskLanguageIdsSubject.hide()
    }

    override val currentTaskLanguageId: LanguageId get() {
        val preferredTaskLanguageIds = this.preferredTaskLanguageIds
        return if (preferredTaskLanguageIds.isNotEmpty()) preferredTaskLanguageIds.first() else LanguageId.ENGLISH
    }

    override val preferredTaskLanguageIds: List<LanguageId> get() {
        // error throws IllegalStateException when no preferred list has been computed yet.
        return preferredTaskLanguageIdsSubject.getValue()
            ?: error("You must await awaitCacheInitialized before call preferredTaskLanguageIds")
    }

    override val supportedTaskLanguageIds: List<LanguageId> get() {
        return supportedTaskLanguageIdsSubject.getValue()
            ?: error("You must await awaitCacheInitialized before call supportedTaskLanguageIds")
    }
}
