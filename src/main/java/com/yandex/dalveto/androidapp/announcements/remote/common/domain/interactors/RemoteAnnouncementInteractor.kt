package com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementPresentation
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Notify when some announcement is ready for showing.
 * Also it handles user clicks on announcement.
 */
interface RemoteAnnouncementInteractor {
    /**
     * Observable to get fetched from server and converted announcements with shown capability.
     * Announcements are converted to match [where] presentation case and passed to the subscriber.
     *
     * Triggers if there is the new MobileAnnouncements on server or button/close button for some RemoteAnnouncements
     * has been clicked, or new announcement were fetched and converted.
     *
     * @param where register a new subscriber with a specific permission to see MobileAnnouncements with suitable type.
     */
    fun <T : RemoteAnnouncementPresentation> announcementToShowUpdates(where: RemoteAnnouncementConverter<T>): Observable<List<T>>

    /**
     * Takes the announcement type together with the id, like every click method here.
     */
    fun trackAnnouncementWasShown(
        announcementId: String,
        type: RemoteAnnouncementType
    ): Completable

    /**
     * Notify that close button is clicked
     *
     * @param announcementId A unique id between all possible announcements per user
     */
    fun announcementCloseButtonClicked(
        announcementId: String,
        type: RemoteAnnouncementType
    ): Completable

    /**
     * The hide flag has the same name as the DTO field that the converter maps to
     * shouldRemoveWhenBodyClick.
     */
    fun announcementActionButtonClicked(
        announcementId: String,
        shouldHideAnnouncementAfterTap: Boolean,
        type: RemoteAnnouncementType
    ): Completable

    /**
     * Usually will should hide the announcement
     */
    fun announcementActionBodyClicked(
        announcementId: String,
        shouldHideAnnouncementAfterTap: Boolean,
        type: RemoteAnnouncementType
    ): Completable
}
