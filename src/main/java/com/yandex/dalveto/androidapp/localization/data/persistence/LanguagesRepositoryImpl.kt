/*
 * Saves the supported interface and task language lists through their two DAOs. It also exposes
 * both lists as one stream that queries each table again whenever the invalidation tracker reports
 * a change to that table. Writes and subscriptions run on the io scheduler, and the combined
 * stream pairs the latest list from each table and drops repeats.
 */
package com.yandex.dalveto.androidapp.localization.data.persistence

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter
import com.yandex.dalveto.androidapp.localization.domain.entities.InterfaceLanguage
import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage
import com.yandex.dalveto.androidapp.localization.domain.gateways.LanguagesRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class LanguagesRepositoryImpl(
    private val interfaceLanguagesDao: InterfaceLanguagesDao,
    private val taskLanguagesDao: TaskLanguagesDao,
    private val invalidationTracker: DataSourceInvalidationTracker
) : LanguagesRepository {

    override fun save(supportedLanguages: SupportedLanguages): Completable {
        // Both inserts run in one action, interface languages first; if the first insert throws,
        // the task insert is skipped and the Completable fails.
        return Completable.fromAction {
            interfaceLanguagesDao.insertAll(supportedLanguages.interfaceLanguages)
            taskLanguagesDao.insertAll(supportedLanguages.taskLanguages)
        }.subscribeOn(Schedulers.io())
    }

    override fun supportedLanguagesUpdates(): Observable<SupportedLanguages> {
        // combineLatest emits nothing until both tables have produced a list, then emits again on
        // every change to either; distinctUntilChanged drops a result equal to the one before it.
        return Observable.combineLatest(
            interfaceLanguagesUpdates(),
            taskLanguagesUpdates(),
            { interfaceLanguages: List<InterfaceLanguage>, taskLanguages: List<TaskLanguage> ->
                SupportedLanguages(interfaceLanguages, taskLanguages)
            }
        ).distinctUntilChanged()
    }

    private fun interfaceLanguagesUpdates(): Observable<List<InterfaceLanguage>> {
        return RxAdapter.createObservable(invalidationTracker, InterfaceLanguage.TABLE_NAME)
            .subscribeOn(Schedulers.io())
            .map { interfaceLanguagesDao.selectAll() }
    }

    private fun taskLanguagesUpdates(): Observable<List<TaskLanguage>> {
        return RxAdapter.createObservable(invalidationTracker, "task_languages")
            .subscribeOn(Schedulers.io())
            .map { taskLanguagesDao.selectAll() }
    }
}
