/*
 * Keeps three boolean flags per remote announcement (action button clicked, close button clicked,
 * tracked as shown) as JSON state in AnnouncementsRepository, keyed by
 * AnnouncementsRepositoryKey.RemoteAnnouncement(id). Each setter passes a JSON object holding only
 * its own key set to true. Each reader loads the state and pulls out one key. After a click flag
 * is written, a BehaviorSubject emits so observers of announcementsUpdates know to read again. The
 * tracked-as-shown flag is written and read the same way but never emits.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.data

import com.yandex.dalveto.androidapp.announcements.common.data.AnnouncementsRepositoryKey
import com.yandex.dalveto.androidapp.announcements.common.domain.gateways.AnnouncementsRepository
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsRepository
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

@WorkerScope
internal class RemoteAnnouncementsRepositoryImpl(
        private val repository: AnnouncementsRepository
) : RemoteAnnouncementsRepository {

    companion object {
        private const val KEY_ANNOUNCEMENT_BUTTON_WAS_CLICKED = "announcement_button_was_clicked"
        private const val KEY_ANNOUNCEMENT_CLOSE_BUTTON_WAS_CLICKED = "announcement_close_button_was_clicked"
        private const val KEY_ANNOUNCEMENT_WAS_TRACKED_AS_SHOWN = "announcement_was_tracked_as_shown"
    }

    /**
     * Seeded with Unit, so every new subscriber gets one emission at once and can load the current
     * state without waiting for a click.
     */
    private val updates = BehaviorSubject.createDefault<Unit>(Unit)

    /**
     * hide() hands out only the Observable side, so callers can't push values into the subject.
     */
    override fun announcementsUpdates(): Observable<Unit> = updates.hide()


    override fun setAnnouncementButtonWasClicked(id: String): Completable {
        val updateJson = JSONObject().apply {
            put(KEY_ANNOUNCEMENT_BUTTON_WAS_CLICKED, true)
        }
        // The update signal fires only after the write completes, so listeners that reload will
        // see the new flag; if the write fails, nothing is emitted.
        return repository.updateAnnouncementState(AnnouncementsRepositoryKey.RemoteAnnouncement(id), updateJson)
                .doOnComplete { updates.onNext(Unit) }
    }

    override fun setAnnouncementCloseButtonWasClicked(id: String): Completable {
        val updateJson = JSONObject().apply {
            put(KEY_ANNOUNCEMENT_CLOSE_BUTTON_WAS_CLICKED, true)
        }
        return repository.updateAnnouncementState(AnnouncementsRepositoryKey.RemoteAnnouncement(id), updateJson)
                .doOnComplete { updates.onNext(Unit) }
    }

    override fun setAnnouncementTrackedAsShown(id: String): Completable {
        val updateJson = JSONObject().apply {
            put(KEY_ANNOUNCEMENT_WAS_TRACKED_AS_SHOWN, true)
        }
        // Unlike the two click setters, this one emits no update signal, so announcementsUpdates
        // subscribers are not told about this flag.
        return repository.updateAnnouncementState(AnnouncementsRepositoryKey.RemoteAnnouncement(id), updateJson)
    }

    override fun wasAnnouncementButtonClicked(id: String): Single<Boolean> {
        return repository.loadAnnouncementState(AnnouncementsRepositoryKey.RemoteAnnouncement(id))
                .map { it.optBoolean(KEY_ANNOUNCEMENT_BUTTON_WAS_CLICKED, false) }
    }

    override fun wasAnnouncementCloseButtonClicked(id: String): Single<Boolean> {
        return repository.loadAnnouncementState(AnnouncementsRepositoryKey.RemoteAnnouncement(id))
                .map { it.optBoolean(KEY_ANNOUNCEMENT_CLOSE_BUTTON_WAS_CLICKED, false) }
    }

    override fun wasAnnouncementTrackedAsShown(id: String): Single<Boolean> {
        return repository.loadAnnouncementState(AnnouncementsRepositoryKey.RemoteAnnouncement(id))
                .map { it.optBoolean(KEY_ANNOUNCEMENT_WAS_TRACKED_AS_SHOWN, false) }
    }
}
