/*
 * Wraps the selection-context preferences in RxJava types, so nothing is read or written until a
 * caller subscribes. Each save or clear runs one edit block on prefs inside
 * Completable.fromAction. loadSelectionContext reads the stored context lazily and attaches the
 * source tracked in sourceTrackingPrefs. loadActualSelectionContext reuses that load and replaces
 * a stale list context with TaskSelectionContext.EMPTY, so its callers never get an error for a
 * stale context.
 */
package com.yandex.dalveto.androidapp.tasks.available.data

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs
import com.yandex.dalveto.androidapp.resources.v2.model.pool.PoolSelectionContext
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSelectionContext
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.TaskSelectionContextPreferences
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository
import io.reactivex.Completable
import io.reactivex.Single
import com.yandex.dalveto.androidapp.core.persistence.preferences.edit

class TaskSelectionContextRepositoryImpl(
    val prefs: TaskSelectionContextPreferences,
    val sourceTrackingPrefs: SourceTrackingPrefs
) : TaskSelectionContextRepository {

    override fun saveRefUuid(refUuid: String?): Completable =
        Completable.fromAction {
            // The write runs again on every subscription, so subscribing to the same Completable
            // twice repeats the edit.
            prefs.edit {
                saveRefUuid(refUuid)
            }
        }

    override fun savePreviouslyUsedRefUuid(refUuid: String?): Completable =
        Completable.fromAction {
            prefs.edit {
                savePreviouslyUsedRefUuid(refUuid)
            }
        }

    override fun clearSelectionContext(): Completable =
        Completable.fromAction {
            prefs.edit {
                clear()
            }
        }

    override fun savePoolSelectionContext(poolSelectionContext: PoolSelectionContext.TasksList): Completable =
        Completable.fromAction {
            prefs.edit {
                savePoolSelectionContext(poolSelectionContext)
            }
        }

    override fun loadSelectionContext(taskIsBookmarked: Boolean): Single<TaskSelectionContext> =
        Single.fromCallable {
            // The source is read inside the callable, so each subscription picks up the value
            // current at that moment rather than at construction.
            prefs.load(
                source = PoolSelectionContext.Source.fromCommonSource(sourceTrackingPrefs.source),
                taskIsBookmarked = taskIsBookmarked
            )
        }

    override fun loadActualSelectionContext(taskIsBookmarked: Boolean): Single<TaskSelectionContext> =
        loadSelectionContext(taskIsBookmarked)
            // A deeplink context is always actual; a list context only while its ref uuid is not the previously used one
            .filter {
                when (val poolSelectionContext = it.poolSelectionContext) {
                    is PoolSelectionContext.TasksList,
                    null -> {
                        // Both values are nullable, so two nulls count as equal: with no stored
                        // ref uuid and no previously used one, the context is dropped. With
                        // refUuid "a" and previously used "a" the result is EMPTY, while refUuid
                        // "a" and previously used null keeps the context.
                        prefs.loadPreviouslyUsedRefUuid() != it.refUuid
                    }
                    is PoolSelectionContext.Deeplink -> true
                }
            }
            .toSingle(TaskSelectionContext.EMPTY)

    override fun saveFromBookmarkedScreen(fromBookmarkedScreen: Boolean): Completable {
        return Completable.fromAction {
            prefs.edit {
                saveFromBookmarkedScreen(fromBookmarkedScreen)
            }
        }
    }

}
